package com.solvato.jsparkle2.appcast;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One announced version: its download (enclosure) and the address of its release notes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Item {

    @XmlElement(namespace = AppCast.SPARKLE_NS)
    protected String releaseNotesLink;

    protected Enclosure enclosure;

    public String getReleaseNotesLink() {
        return releaseNotesLink;
    }

    public Enclosure getEnclosure() {
        return enclosure;
    }
}
