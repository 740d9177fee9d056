// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

import nslj.src.lang.NslDouble0;

/** Difference. */
public class NslSub
{
  public static double eval(double a, double b)
  {
    return a - b ;
  }

  public static double eval(double a, NslDouble0 b)
  {
    return a - b.get() ;
  }
}
