/*
 * Runs one XSLT stylesheet over files to produce converted copies. The single instance compiles
 * the stylesheet once when it is created, then reuses one Transformer for every call. If the
 * stylesheet fails to load, the problem is logged and each transform call returns false without
 * writing anything.
 */
package telvozo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XslTransformer {

	private File inputFile;
	private File outputFile;
    /**
     * Read only in the constructor, relative to the working directory, so changing this field
     * after getInstance has no effect on the stylesheet in use.
     */
    public static File xslFile = new File( "sd2-to-sd3.xsl" );
    private Logger logger;
    private TransformerFactory factory;
    private Transformer transformer;
    private Templates templates;
    public static XslTransformer instance;

    public static XslTransformer getInstance() {
		if ( instance == null ) {
			instance = new XslTransformer();
		}
		return instance;
	}


    /**
     * Any TransformerConfigurationException is logged and leaves transformer null, which transform
     * checks before doing any work.
     */
    private XslTransformer() {

		logger = Logger.getLogger( this.getClass().getName() );

		factory = TransformerFactory.newInstance();

		StreamSource xsl = new StreamSource( xslFile );

		try {

			templates = factory.newTemplates( xsl );
			transformer = templates.newTransformer();
		} catch ( TransformerConfigurationException e ) {
			logger.log( Level.WARNING, "", e );
		} 

    }


    /**
     * Returns true only when the whole transformation finishes. A file that cannot be opened, an
     * I/O error or a transform error is logged and gives false.
     */
    public boolean transform( File input, File output ) {

		inputFile = input;
		outputFile = output;
	
		StreamSource source;
		boolean success = false;

		source = new StreamSource( inputFile );

		// Nothing can be transformed if the stylesheet failed to load in the constructor.
		if ( transformer == null ) {
			return false;
		}

		// The stream is closed when the transform ends.
		try ( FileOutputStream fileOutputStream = new FileOutputStream( outputFile ) ) {
			// The output file is created or truncated before transforming, so a failed transform
			// can leave it empty or partly written.
			transformer.transform( source, new StreamResult( fileOutputStream ) );
			success = true;
		} catch ( FileNotFoundException e ) {
			logger.log( Level.WARNING, "", e );
		} catch ( IOException e ) {
			logger.log( Level.WARNING, "", e );
			success = false;
		} catch ( TransformerException e ) {
			logger.log( Level.WARNING, "", e );
		}

		return success;
    }
    


}
