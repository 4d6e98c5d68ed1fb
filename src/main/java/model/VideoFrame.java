/*
 * Carries a frame index, width and height, plus two flags: submit raises pending and records ready
 * together, and the clear methods lower each flag on its own. PlayerNative.getVideoFrame takes an
 * instance of it.
 */
package model;

public class VideoFrame {
    private int frameIndex;
    private int frameWidth;
    private int frameHeight;
    // set by submit, cleared by clearPending
    private boolean pending;
    // set to the value given to submit, cleared by clearReady
    private boolean ready;

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public boolean isPending() {
        return pending;
    }

    public void clearPending() {
        this.pending = false;
    }

    public boolean isReady() {
        return ready;
    }

    public synchronized void clearReady() {
        this.ready = false;
    }

    public synchronized void submit(boolean ready) {
        // Both fields are written under the instance lock, so clearReady on another thread cannot
        // run between the two writes.
        this.pending = true;
        this.ready = ready;
    }
}
