package com.solvato.jsparkle2.appcast;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The download of an item: its address, the version it installs and how it is installed
 * (app, zip-app, installer or zip-installer).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Enclosure {

    @XmlAttribute
    protected String url;

    @XmlAttribute(namespace = AppCast.SPARKLE_NS)
    protected String version;

    @XmlAttribute(namespace = AppCast.SPARKLE_NS)
    protected String updateType;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateType() {
        return updateType;
    }
}
