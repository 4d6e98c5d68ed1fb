/*
 * JAXB type that writes an int as element text with a default attribute. Both constructors leave
 * the flag false, so only setDefault makes it true.
 */
package telvozo;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

public class ValueWithDefault {

    private int value;

    private boolean defaultFlag;

    public ValueWithDefault() {
        defaultFlag = false;
    }

    public ValueWithDefault(int value) {
        this.value = value;
    }

    @XmlValue
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @XmlAttribute(name = "default")
    public boolean isDefault() {
        return defaultFlag;
    }

    public void setDefault(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
