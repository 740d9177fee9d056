// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

import nslj.src.lang.NslDouble2;

/** Sum of all elements. */
public class NslSum
{
  public static double eval(NslDouble2 m)
  {
    double sum = 0 ;
    for (double[] row : m.get())
      for (double x : row)
        sum += x ;
    return sum ;
  }
}
