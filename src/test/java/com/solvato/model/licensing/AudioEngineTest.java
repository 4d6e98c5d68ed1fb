package com.solvato.model.licensing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;

import com.solvato.model.pn.mixdownformat.MixdownFormat;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The sampler calls of AudioEngine in the order SampleBankManager makes them, against the
 * stand-in engine on java.library.path.
 */
public class AudioEngineTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void init() {
        assertEquals(1L, AudioEngine.initAudioEngine(AudioDriver.AUTODETECT, null, null, null, 0, 100, 100));
    }

    /** 2 s, 44.1 kHz, 16-bit mono: silence, a tone from 500 to 1500 ms, silence. */
    private File wav() throws IOException {
        int rate = 44100, frames = 2 * rate;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            int v = (i >= rate / 2 && i < rate * 3 / 2) ? (int) (16000 * Math.sin(i * 0.05)) + 1 : 0;
            data.write(v & 0xff);
            data.write((v >> 8) & 0xff);
        }
        File f = tmp.newFile("tone.wav");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + data.size()));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(data.size()));
            data.writeTo(out);
        }
        return f;
    }

    @Test
    public void loadPlayStopAtEndAndSilence() throws Exception {
        String path = wav().getAbsolutePath();
        assertEquals(1L, AudioEngine.loadSampleAdvanced(3, path, false));
        assertEquals(2000L, AudioEngine.getSampleLength(3));
        AudioEngine.setSampleLoop(3, false);
        AudioEngine.setSampleVolume(3, 100 * 100);
        AudioEngine.setSampleFrequencyPitch(3, 0 + 100d);

        assertEquals(0, AudioEngine.getSamplePosition(3));
        long start = System.currentTimeMillis();
        assertEquals(1L, AudioEngine.playSample(3, false));
        Thread.sleep(300);
        int pos = AudioEngine.getSamplePosition(3);
        long elapsed = System.currentTimeMillis() - start;
        assertTrue("position " + pos + " after " + elapsed + " ms", pos >= 250 && pos <= elapsed + 20);

        AudioEngine.setSamplePosition(3, 1900);
        Thread.sleep(300);
        assertEquals(2000, AudioEngine.getSamplePosition(3));
        Thread.sleep(100);
        assertEquals(2000, AudioEngine.getSamplePosition(3));

        IntBuffer silence = AudioEngine.calcSilenceDb(path, -42);
        assertEquals(500, silence.get(0));
        assertEquals(1499, silence.get(1));
    }

    @Test
    public void speedAndLoopRange() throws Exception {
        assertEquals(1L, AudioEngine.loadSampleAdvanced(4, wav().getAbsolutePath(), false));
        AudioEngine.setSampleFrequencyPitch(4, 100 + 100d);
        AudioEngine.setSampleModeEx(4, true, 500, 1000);
        AudioEngine.setSamplePosition(4, 400);
        AudioEngine.playSample(4, false);
        Thread.sleep(400);
        int pos = AudioEngine.getSamplePosition(4);
        assertTrue("looped position " + pos, pos >= 500 && pos < 1000 && pos != 400);
        // pause freezes the position
        AudioEngine.playSample(4, true);
        pos = AudioEngine.getSamplePosition(4);
        Thread.sleep(150);
        assertEquals(pos, AudioEngine.getSamplePosition(4));
    }

    @Test
    public void missingAndUnreadableFiles() throws Exception {
        assertEquals(-3L, AudioEngine.loadSampleAdvanced(5, new File(tmp.getRoot(), "none.wav").getPath(), false));
        assertEquals(-1L, AudioEngine.getSampleLength(5));
        File text = tmp.newFile("text.wav");
        Files.write(text.toPath(), "not a sound".getBytes());
        assertNotEquals(1L, AudioEngine.loadSampleAdvanced(5, text.getPath(), false));
        assertEquals(-1L, AudioEngine.getSampleLength(5));
        assertArrayEquals(new int[] {-1, -1}, toArray(AudioEngine.calcSilenceDb(text.getPath(), -42)));
    }

    @Test
    public void inventedKeyIsRefusedAndEditionIsDemo() {
        assertNotEquals(1, AudioEngine.applyKeyBytes(AudioEngine.toKeyBytes("ABCD-1234-EFGH-5678"),
                AudioEngine.purchaseIdBytes("1000")));
        assertTrue(AudioEngine.getProductName().endsWith("Demo"));
    }

    @Test
    public void mixdownFormatsAreReadFromTheEngine() {
        // a stored id of 0 is unknown and falls back to the first format
        MixdownFormat format = AudioEngine.getMixdownFormat(0, true);
        assertEquals(1, format.getId());
        assertEquals("wav", format.getName());
        assertEquals(format, AudioEngine.getMixdownFormat(1, false));
    }

    private static int[] toArray(IntBuffer b) {
        return new int[] {b.get(0), b.get(1)};
    }
}
