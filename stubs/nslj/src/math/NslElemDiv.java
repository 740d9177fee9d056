// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

/** Elementwise quotient; the first argument is scratch space, reused when its size fits. */
public class NslElemDiv
{
  public static double[] eval(double[] out, double[] a, double b)
  {
    return NslElemMult.eval(out, a, 1.0 / b) ;
  }
}
