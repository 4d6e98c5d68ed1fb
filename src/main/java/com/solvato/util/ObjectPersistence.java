package com.solvato.util;

import com.thoughtworks.xstream.XStream;
import telvozo.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wrapper around XStream library for saving and loading objects.
 */
abstract public class ObjectPersistence extends XStream {

	/**
	 * Java logger.
	 */
	protected static Logger log = Logger.getLogger(XStream.class.getName());

	// ///////////////////////////////////////////////////////////////////////////
	// Constructors and initializers
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Constructor.
	 */
	protected ObjectPersistence() {
		// XStream refuses every type it was not told to allow: allow the program's own types.
		allowTypesByWildcard(new String[] { "com.solvato.**", "telvozo.**", "model.**" });
		// configure runs inside this constructor, before subclass field initializers, so it must
		// not rely on subclass fields.
		configure();
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Public methods
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Configure this XStream instance.
	 */
	abstract protected void configure();

	/**
	 * Load an object from a file containing XML text.
	 * 
	 * @param xmlFile
	 *            XStream file to load.
	 * @return Object loaded.
	 */
	public Object loadFromTextFile(File xmlFile) {
		// Any failure is logged and returns null, so null does not tell a missing file from bad
		// XML.
		Object ret = null;
		try {
			String xmlData = FileUtils2.readFileToString(xmlFile);
			if (xmlData == null) {
				return null;
			}
			ret = loadFromXml(xmlData);
		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
			ret = null;
		}
		return ret;
	}

	/**
	 * Load an object from a String containing XML.
	 * 
	 * @param xmlData
	 *            XML data.
	 * @return Object loaded from XML.
	 */
	public Object loadFromXml(String xmlData) {
		Object ret = null;
		try {
			// This calls the override below, which already logs and returns null on failure.
			ret = fromXML(xmlData);
		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
		}
		return ret;
	}

	/**
	 * Load an object from a String containing XML.
	 * 
	 * @param xmlData
	 *            XML data.
	 * @return Object loaded from XML.
	 */
	@Override
	public Object fromXML(String xmlData) {
		Object ret = null;
		try {
			// Parse errors, and types not allowed in the constructor, are logged and become null
			// instead of being thrown.
			ret = super.fromXML(xmlData);
		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
		}
		return ret;
	}

	/**
	 * Deserialize object with data from a file.
	 * 
	 * @param inputFile
	 *            Input <code>File</code>.
	 * @return Deserialized Object.
	 */
	public Object readXmlFile(File inputFile) {
		// fromXML(InputStream) is XStream's own overload, not the override above, so its
		// exceptions land in this catch. The stream is closed either way.
		try (FileInputStream inputStream = new FileInputStream(inputFile)) {
			return fromXML(inputStream);
		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
		}
		return null;
	}

	/**
	 * Deserialize object with data from a file.
	 * 
	 * @param inputFile
	 *            Input <code>File</code>.
	 * @return Deserialized Object.
	 */
	public Object readXmlFileClosing(File inputFile) {
		// Same result as readXmlFile with an explicit finally. A failure to close is only logged.
		Object ret = null;
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(inputFile);
			ret = fromXML(inputStream);
		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				log.log(Level.WARNING, "", e);
			}
		}
		return ret;
	}

	/**
	 * Serialize object to a file.
	 * 
	 * @param outputFile
	 *            Output file.
	 * @param objectData
	 *            Object to serialize.
	 * @return true on success, else false.
	 */
	public boolean saveToTextFile(File outputFile, Object objectData) {
		// Returns what FileUtils2.writeStringToFile reports. Any exception gives false.
		boolean bRet = false;
		try {
			String xmlText = toXmlString(objectData);
			bRet = FileUtils2.writeStringToFile(outputFile,xmlText);
		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
		}
		return bRet;
	}
	/**
	 * Create the XML output for an object but return it as a String.
	 * 
	 * @param objectData
	 *            Object to serialize.
	 * @return String containing XML.
	 */
	public String toXmlString(Object objectData){
	 return toXML(objectData);
	}

	/**
	 * Serialize object to a file in XML format.
	 * 
	 * @param outputFile
	 *            Output file.
	 * @param objectData
	 *            Object to serialize.
	 * @return true on success, else false.
	 */
	public boolean writeXmlFile(File outputFile, Object objectData) {
		boolean ret = true;
		// Opening the stream truncates the file, so a failed write can leave it partial.
		try (FileOutputStream stream = new FileOutputStream(outputFile)) {
			toXML(objectData, stream);
		} catch (Exception e) {
			ret = false;
			log.log(Level.WARNING, "", e);
		}
		return ret;
	}

	/**
	 * Serialize object in text form to a file in XML format.
	 * 
	 * @param outputFile
	 *            Output file.
	 * @param objectData
	 *            Object to serialize.
	 * @return true on success, else false.
	 */
	public boolean writeXmlText(File outputFile, Object objectData) {
		boolean ret = true;
		// FileWriter encodes with the platform default charset.
		try (FileWriter writer = new FileWriter(outputFile)) {
			toXML(objectData, writer);
		} catch (Exception e) {
			ret = false;
			log.log(Level.WARNING, "", e);
		}
		return ret;
	}

	/**
	 * Output the text form of the XStream XML for an Object to a file.
	 * 
	 * @param outputFile
	 *            File to which to write the output.
	 * @param objectData
	 *            Object to be output.
	 * @return true if no errors else false.
	 */
	public boolean writeTextFile(File outputFile, Object objectData) {
		boolean bRet = false;
		try {
			bRet = FileUtils2.writeStringToFile(outputFile,(toXmlString(objectData)));
		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
		}
		return bRet;
	}

	/**
	 * Writes an object as UTF-8 XML to the File outputFile using this XStream
	 * instance.
	 * 
	 * @param objectData
	 *            Object to write to the file
	 * @param outputFile
	 *            File to write the XML to
	 * @return true if no errors else false
	 */
	public boolean writeXmlToFile(Object objectData, File outputFile) {
		// Null arguments return false without touching the file.
		if (objectData == null) {
			return false;
		}

		if (outputFile == null) {
			return false;
		}

		FileOutputStream stream = null;
		Writer writer = null;
		try {
			stream = new FileOutputStream(outputFile);

			writer = new OutputStreamWriter(stream, "UTF-8");

			// Only IOException is caught. Other exceptions from XStream propagate after the
			// finally block runs.
			toXML(objectData, writer);
		} catch (IOException ioe) {
			log.log(Level.WARNING, "", ioe);
			return false;
		} finally {

			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					log.log(Level.WARNING, "", e);
				}
			}

			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					log.log(Level.WARNING, "", e);
				}
			}
		}
		return true;
	}
}
