// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

import nslj.src.lang.NslDouble2;

/** Ramp: max(0, x) elementwise. */
public class NslRamp
{
  public static double[][] eval(NslDouble2 m)
  {
    double[][] out = new double[m.getSize1()][m.getSize2()] ;
    for (int i = 0 ; i < out.length ; i++)
      for (int j = 0 ; j < out[i].length ; j++)
        out[i][j] = Math.max(0, m.get()[i][j]) ;
    return out ;
  }
}
