/*
 * Steps the owner's animation frame through 0 to 7, passes it to the painter and marks the layer
 * dirty.
 */
package telvozo;

class BusyFrameAdvancer implements Runnable {

final BusyLayer owner;
    BusyFrameAdvancer(BusyLayer o) {
        owner = o;
    }

    public void run() {
        owner.frame = (owner.frame + 1) % 8;
        owner.busyPainter.setFrame(owner.frame);
        owner.setDirty(true);
    }
}
