/*
 * Describes one mixdown format: an id, a name, an optional list of bitrates and a default bitrate.
 * The same mixdownformat XML element is mapped by two serializers, Simple XML through the field
 * annotations and JAXB through the getter annotations, so a mapping change must be made in both
 * places. Two instances count as equal when their ids match, and toString shows the name.
 */
package com.solvato.model.pn.mixdownformat;

import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

@XmlRootElement(name = "mixdownformat")
@Root(name = "mixdownformat")
public class MixdownFormat {

    private static Logger logger = Logger.getLogger(MixdownFormat.class.getName());

    /**
     * Serialized as the id attribute; stays -1 after the no-argument constructor until a
     * serializer or setId fills it.
     */
    @Attribute(name = "id")
    private int formatId;

    @Element
    private String name;

    @ElementArray(name = "bitrates", entry = "bitrate", required = false)
    private Integer[] bitrates;

    @Element(name = "defaultbitrate")
    private int defaultBitrate;

    /**
     * Optional default attribute; the four-argument constructor leaves it at false.
     */
    @Attribute(name = "default", required = false)
    private boolean defaultFlag;

    public MixdownFormat() {
        formatId = -1;
        defaultFlag = false;
        defaultBitrate = -1;
    }

    public MixdownFormat(int formatId, String name, Integer[] bitrates, int defaultBitrate) {
        this.formatId = formatId;
        this.name = name;
        this.bitrates = bitrates;
        this.defaultBitrate = defaultBitrate;
    }

    @XmlElementWrapper(name = "bitrates")
    @XmlElement(name = "bitrate")
    public Integer[] getBitrates() {
        return bitrates;
    }

    public void setBitrates(Integer[] bitrates) {
        this.bitrates = bitrates;
    }

    @XmlElement(name = "defaultbitrate")
    public int getDefaultBitrate() {
        return defaultBitrate;
    }

    public void setDefaultBitrate(int defaultBitrate) {
        this.defaultBitrate = defaultBitrate;
    }

    @XmlAttribute
    public int getId() {
        return formatId;
    }

    public void setId(int formatId) {
        this.formatId = formatId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XmlAttribute(name = "default", required = false)
    public boolean isDefault() {
        return defaultFlag;
    }

    public void setDefault(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * Compares ids only, so two formats with different names or bitrates but the same id are
     * equal; anything that is not a MixdownFormat falls back to Object identity.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof MixdownFormat) {
            return getId() == ((MixdownFormat)other).getId();
        }
        else {
            return super.equals(other);
        }
    }

    @Override
    public String toString() {
        // Returns the name as stored, so it is null when no name was set.
        return getName();
    }

    /**
     * False for both a null array and an empty one, so this check covers both cases before
     * getBitrates is read.
     */
    public boolean hasBitrates() {
        return getBitrates() != null && getBitrates().length > 0;
    }
}
