/*
 * Codes are indexes into the parallel suffixes and prefixes arrays, with at most 4096 of them.
 * hashTable maps a hashed prefix-suffix pair to its code by open addressing with a fixed probe
 * step, and -1 marks an empty slot. reset must run before any use, because a new hashTable is
 * filled with zeros rather than empty markers.
 */
package telvozo;

/**
 * A hashing dictionary that allows lookups for LZW prefix+suffix combinations.
 */
class LzwDictionary {
    private static final int FIRST_CODE_EXTRA = 2;
    private static final short NO_PREFIX = -1;
    private static final short EMPTY_SLOT = -1;
    private static final int MAX_CODE_BITS = 12;
    private static final int MAX_TABLE_SIZE = 1 << MAX_CODE_BITS;
    private static final short HASH_SIZE = 9973;
    private static final short PROBE_STEP = 2039;

    byte[] suffixes = new byte[MAX_TABLE_SIZE];
    short[] prefixes = new short[MAX_TABLE_SIZE];
    short[] hashTable = new short[HASH_SIZE];
    short size;

    public LzwDictionary() {
    }

    public int add(short pref, byte suffix) {
        // A full table returns 0xffff, which is larger than any real code, instead of adding.
        if (size >= MAX_TABLE_SIZE) return 0xffff;
        int pos = hash(pref, suffix);
        while (hashTable[pos] != EMPTY_SLOT) pos = (pos + PROBE_STEP) % HASH_SIZE;
        hashTable[pos] = size;
        suffixes[size] = suffix;
        prefixes[size] = pref == NO_PREFIX ? NO_PREFIX : pref;
        return size++;
    }

    public short find(short prefix, byte suffix) {
        // Root codes are not hashed: with no prefix, a byte's code is its unsigned value, e.g.
        // byte -1 gives 255.
        if (prefix == NO_PREFIX) return (short) (suffix & 0xff);
        int pos = hash(prefix, suffix);
        while (true) {
            short test = hashTable[pos];
            if (test == EMPTY_SLOT) return -1;
            if (prefixes[test] == prefix && suffixes[test] == suffix) return test;
            pos = (pos + PROBE_STEP) % HASH_SIZE;
        }
    }

    public void reset(int initBitLength) {
        size = 0;
        for (int i = 0; i < HASH_SIZE; i++) hashTable[i] = EMPTY_SLOT;
        // Seeds (1 << initBitLength) + 2 root entries, e.g. 258 for 8 bits, so the first learned
        // code is 258.
        for (int i = 0, imax = (1 << initBitLength) + FIRST_CODE_EXTRA; i < imax; i++) add(NO_PREFIX, (byte) i);
    }

    public static int hash(short prefix, byte suffix) {
        // e.g. prefix 1, suffix 2: 512 ^ 1 = 513, and 513 % 9973 = 513.
        return (((short) (suffix << 8) ^ prefix) & 0xffff) % HASH_SIZE;
    }
}
