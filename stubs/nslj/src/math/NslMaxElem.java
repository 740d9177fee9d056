// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

import nslj.src.lang.NslDouble1;

/** Index of the first largest element. */
public class NslMaxElem
{
  public static int eval(NslDouble1 v)
  {
    double[] x = v.get() ;
    int max = 0 ;
    for (int i = 1 ; i < x.length ; i++)
      if (x[i] > x[max])
        max = i ;
    return max ;
  }
}
