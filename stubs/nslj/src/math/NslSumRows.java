// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

import nslj.src.lang.NslDouble2;

/** Sums a matrix over its rows: result[j] is the sum of m[i][j] over i. */
public class NslSumRows
{
  public static double[] eval(NslDouble2 m)
  {
    double[] sum = new double[m.getSize2()] ;
    for (double[] row : m.get())
      sum = NslAdd.eval(sum, sum, row) ;
    return sum ;
  }
}
