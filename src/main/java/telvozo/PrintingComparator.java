/*
 * A comparator that prints its first argument and reports every pair as equal by always returning
 * 0.
 */
package telvozo;

import java.util.Comparator;

class PrintingComparator implements Comparator {
  final ColorTableDemo demo;

  PrintingComparator(ColorTableDemo demo) {
    this.demo = demo;
  }

  public int compare(Object o1, Object o2) {
    System.out.println("o = " + o1);
    return 0;
  }
}
