package com.solvato.model.pn.mixdownformat;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@XmlRootElement(name = "mixdownformats")
@Root(name = "mixdownformats")
public class MixdownFormats {

    private static Logger logger = Logger.getLogger(MixdownFormats.class.getName());

    private MixdownFormat[] formats;

    /**
     * Starts empty rather than null, though setFormats can still set null, which toString reports.
     */
    public MixdownFormats() {
        this.formats = new MixdownFormat[0];
    }

    @XmlElement(name = "mixdownformat", required = false, type = MixdownFormat.class)
    public MixdownFormat[] getFormats() {
        return formats;
    }

    public void setFormats(MixdownFormat[] formats) {
        this.formats = formats;
    }

    @XmlTransient
    @ElementList(inline = true, entry = "mixdownformat", required = false)
    public ArrayList<MixdownFormat> getMixdownFormats() {
        return formats == null ? null : new ArrayList<MixdownFormat>(Arrays.asList(formats));
    }

    @ElementList(inline = true, entry = "mixdownformat", required = false)
    public void setMixdownFormats(ArrayList<MixdownFormat> formats) {
        this.formats = formats.toArray(new MixdownFormat[0]);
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
        for (MixdownFormat format : formats) {
            s += format + " - ";
        }

        return s;
    }

}
