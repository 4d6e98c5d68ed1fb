/*
 * Process-wide XStream setup for sample banks. It gives SampleBank and SampleBankSlot short
 * element names and registers this package's font, bank and slot converters.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.util.ObjectPersistence;

import java.util.logging.Logger;

public class XStreamConfig extends ObjectPersistence {

    private Logger logger = Logger.getLogger( getClass().getName() );
    public static XStreamConfig instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized XStreamConfig getInstance() {
	if ( instance == null ) {
	    instance = new XStreamConfig();
	    return instance;
	}
	return instance;
    }

    @Override
    protected void configure() {
			// Aliases make banks and slots appear as "samplebank" and "slot" elements instead of
			// their full class names.
			alias( "samplebank", SampleBank.class );
			alias( "slot", SampleBankSlot.class );
			// Priority 10000 matches XStream's very-high level, so these converters are chosen
			// ahead of the built-in ones for the same types.
			registerConverter( new FontConverter(), 10000 );
			registerConverter( new BankConverter(), 10000 );
			registerConverter( new SlotConverter(), 10000 );
    }


}
