/*
 * Fixed-size ring of objects. add writes at a head index that wraps to zero after the last slot,
 * so it overwrites the oldest entry, while get and set reach slots directly by index.
 */
package com.solvato.util;

import java.lang.reflect.Array;
import java.util.Arrays;

public class CircularBuffer {

    private Object[] buffer;
    private int head = 0;

    public Object[] getBuffer() {
        return buffer;
    }

    public CircularBuffer(int size, Class clazz) {
        buffer = (Object[]) Array.newInstance(clazz, size);

        for (int i = 0; i < size; i++) {
            // Every slot starts as a Double zero, so the element class must accept Double, and
            // sort must compare Doubles with whatever add stored.
            buffer[i] = new Double(0);
        }
    }

    public int getLength() {
        return buffer.length;
    }

    private int wrapIndex(int i) {
        int m = i % buffer.length;
        return m;
    }

    public int size() {
        return buffer.length;
    }

    public Object get(int i) {
        return buffer[i];
    }

    public void add(Object o) {
        // Wrapping before the write keeps head in range; with length 4, a head of 4 becomes 0.
        head = wrapIndex(head);
        set(head, o);
        head++;
    }

    public void sort() {
        Arrays.sort(buffer);
    }

    public void set(int index, Object value) {
        buffer[index] = value;
    }
}
