/*
 * Holds three column texts and a row index. toString joins the texts with dashes, and toArray
 * returns them in column order.
 */
package telvozo;

import java.io.Serializable;

public class TrackRecord implements Serializable {
  public String first;
  public String second;
  public String third;
  public int index;

  @Override
  public String toString() {
    return String.format("%s-%s-%s", first, second, third);
  }

  public String[] toArray() {
    String[] result = new String[]{first, second, third};
    return result;
  }
}
