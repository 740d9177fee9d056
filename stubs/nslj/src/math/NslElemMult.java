// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

/**
 * Elementwise product; an array argument before the operands is scratch space, reused when its
 * size fits.
 */
public class NslElemMult
{
  public static double eval(double a, double b)
  {
    return a * b ;
  }

  public static double[] eval(double[] out, double a, double[] b)
  {
    return eval(out, b, a) ;
  }

  public static double[] eval(double[] out, double[] a, double b)
  {
    out = out.length == a.length ? out : new double[a.length] ;
    for (int i = 0 ; i < a.length ; i++)
      out[i] = a[i] * b ;
    return out ;
  }

  public static double[][] eval(double[][] out, double a, double[][] b)
  {
    out = out.length == b.length && out[0].length == b[0].length ? out : new double[b.length][b[0].length] ;
    for (int i = 0 ; i < b.length ; i++)
      out[i] = eval(out[i], b[i], a) ;
    return out ;
  }
}
