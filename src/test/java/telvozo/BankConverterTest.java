package telvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleBankVersionReader;

import java.io.File;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A .sbk file as XStreamConfig writes and reads it.
 */
public class BankConverterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void bankFileKeepsLayoutVersionAndMaps() throws Exception {
		SampleBank bank = new SampleBank(3, 2);
		bank.setName("Trommeln \u00e4\u00f6\u00fc");
		bank.setSlotSpace(7);
		bank.setVersion(2);
		HashMap keys = new HashMap();
		keys.put("pressed 1", "play_sample_0");
		bank.setKeyMap(keys);
		HashMap midiOut = new HashMap();
		midiOut.put("Data1: 60 Data2: *", "led_on_0");
		bank.setMidiOutMap(midiOut);
		((SampleBankSlot) bank.getSamples().get(4)).setSampleFile("samples/snare.wav");
		File file = new File(tmp.getRoot(), "bank.sbk");

		assertEquals(true, XStreamConfig.getInstance().writeXmlToFile(bank, file));
		SampleBank read = (SampleBank) XStreamConfig.getInstance().readXmlFileClosing(file);

		assertNotNull(read);
		assertEquals(bank.getName(), read.getName());
		assertEquals(3, read.getCols());
		assertEquals(2, read.getRows());
		assertEquals(7, read.getSlotSpace());
		assertEquals(2, read.getVersion());
		assertEquals(keys, read.getKeyMap());
		assertEquals(midiOut, read.getMidiOutMap());
		assertEquals(6, read.getSamples().size());
		assertEquals("samples/snare.wav", ((SampleBankSlot) read.getSamples().get(4)).getSampleFile());
		assertEquals(2, SampleBankVersionReader.readSampleBankVersion(file));
	}
}
