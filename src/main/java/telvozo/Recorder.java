package telvozo;

import com.solvato.telvozo.main.RecordingController;

import java.nio.IntBuffer;

/**
 * Records the mix through the RecordingController, for the record buttons of the footer and of
 * the record panel. A take goes into the controller's target slot, if one is set.
 */
public class Recorder {

    private final RecordingController controller;

    private Recorder(RecordingController controller) {
        this.controller = controller;
    }

    public static Recorder create() {
        return new Recorder(RecordingController.getInstance());
    }

    public void start() {
        if (!controller.isRecording()) {
            controller.start();
            controller.startMixdown();
        }
    }

    /**
     * Does nothing unless a recording runs.
     */
    public void stop() {
        if (controller.isRecording()) {
            controller.stop(true);
        }
    }

    /**
     * The record levels, left and right.
     */
    public IntBuffer readBuffer() {
        return controller.getRecorder().getSamples();
    }
}
