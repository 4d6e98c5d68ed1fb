/*
 * Manual test that writes a preview image into a sample bank file and then reads it back. The
 * constructor first loads the bank, attaches preview.png scaled down, and saves the bank to the
 * same file. It then rereads the file and prints the bank and its stored preview's width, so the
 * two steps must run in that order.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class SampleBankPreviewTest {
    public static void main(String[] args) {
        SampleBankPreviewTest sampleBankPreviewTest = new SampleBankPreviewTest();
    }

    public SampleBankPreviewTest() {
        loadPreviewImage();

        printPreviewInfo();
    }

    private void loadPreviewImage() {
        // The bank file and its preview image are read from the same folder, relative to the
        // working directory.
        File inputFile = new File("_samplebanks/TelvoZo-Drumsset1/TelvoZo Drumset 1.sbk");

        SampleBank sampleBank = SampleBankManager.getInstance().readBank(inputFile);

        BufferedImage previewImage;
        try {
            previewImage = ImageIO.read(new File("_samplebanks/TelvoZo-Drumsset1/preview.png"));
            // Scaled bicubically to 50 by 30 pixels before being stored in the bank.
            previewImage = ImageUtils.resizeBicubic(previewImage, 50, 30);
            sampleBank.setPreviewImage(previewImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is set even when the image failed to load, so the bank is saved back to its
        // source path either way, with an empty Runnable array.
        sampleBank.setFile(inputFile);
        SampleBankManager.getInstance().saveBank(sampleBank, sampleBank.getFile(), new Runnable[0]);
    }
    
    public void printPreviewInfo() {
        File inputFile = new File("_samplebanks/TelvoZo-Drumsset1/TelvoZo Drumset 1.sbk");

        // Reads the file again instead of reusing the earlier object, so the output reflects what
        // the save wrote.
        SampleBank sampleBank = SampleBankManager.getInstance().readBank(inputFile);
        
        System.out.println("sb = " + sampleBank);
        
        System.out.println("sb.getPreviewImage() = " + sampleBank.getPreviewImageObj().getWidth());
    }
}
