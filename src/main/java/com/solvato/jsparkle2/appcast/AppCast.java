package com.solvato.jsparkle2.appcast;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root of an appcast feed: an RSS 2.0 document with one channel whose items announce versions, in
 * the Sparkle form (sparkle:releaseNotesLink, enclosure with sparkle:version and sparkle:updateType).
 */
@XmlRootElement(name = "rss")
@XmlAccessorType(XmlAccessType.FIELD)
public class AppCast {

    public static final String SPARKLE_NS = "http://www.andymatuschak.org/xml-namespaces/sparkle";

    protected Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
