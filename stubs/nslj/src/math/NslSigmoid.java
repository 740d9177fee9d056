// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

import nslj.src.lang.NslDouble0;

/** Sigmoid from ky1 to ky2, centred between kx1 and kx2, as steep as 10 / (kx2 - kx1). */
public class NslSigmoid
{
  public static double eval(NslDouble0 x, double kx1, double kx2, double ky1, double ky2)
  {
    double slope = 10.0 / (kx2 - kx1) ;
    return ky1 + (ky2 - ky1) / (1.0 + Math.exp(-slope * (x.get() - (kx1 + kx2) / 2.0))) ;
  }
}
