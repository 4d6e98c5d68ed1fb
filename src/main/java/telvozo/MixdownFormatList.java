package telvozo;

import java.io.StringWriter;
import java.util.logging.Logger;

import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "mixdownformats")
public class MixdownFormatList {

    private static Logger logger = Logger.getLogger(MixdownFormatList.class.getName());

    private MixdownFormat2[] formats;

    /**
     * Starts empty rather than null, though setFormats can still set null, which toString reports.
     */
    public MixdownFormatList() {
        this.formats = new MixdownFormat2[0];
    }

    @XmlElement(name = "mixdownformat", required = false, type = MixdownFormat2.class)
    public MixdownFormat2[] getFormats() {
        return formats;
    }

    public void setFormats(MixdownFormat2[] formats) {
        this.formats = formats;
    }

    public String toXml() {
        StringWriter stringWriter = new StringWriter();

        JAXB.marshal(this, stringWriter);

        return stringWriter.toString();
    }

    @Override
    public String toString() {
        if (formats == null) {
            return "no formats";
        }

        // Each format is followed by " - ", so the result ends in a trailing separator.
        String s = "";
        for (MixdownFormat2 format : formats) {
            s += format + " - ";
        }

        return s;
    }

}
