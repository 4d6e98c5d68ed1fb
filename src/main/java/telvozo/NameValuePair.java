/*
 * Plain mutable pair of a name string and a value string.
 */
package telvozo;

public class NameValuePair {
    public String name;
    public String value;
}
