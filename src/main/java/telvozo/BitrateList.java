/*
 * JAXB holder that writes an int array as a bitrates root element with one int child per value.
 * The no-argument constructor, which JAXB needs, leaves the array null.
 */
package telvozo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "bitrates")
public class BitrateList {

    private int[] bitrateValues;

    public BitrateList(int[] values) {
        this.bitrateValues = values;
    }

    public BitrateList() {
    }

    @XmlElement(name = "int", type = Integer.class)
    public int[] getValues() {
        return bitrateValues;
    }

    public void setValues(int[] values) {
        this.bitrateValues  = values;
    }

}
