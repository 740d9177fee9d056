// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

/**
 * Convolution: the output has the input's size, the kernel is centred on each cell (at index
 * size / 2) and cells outside the input count as 0.
 */
public class NslConv
{
  public static double[] eval(double[] kernel, double[] input)
  {
    double[] out = new double[input.length] ;
    for (int i = 0 ; i < out.length ; i++)
      for (int k = 0 ; k < kernel.length ; k++)
      {
        int at = i + k - kernel.length / 2 ;
        if (at >= 0 && at < input.length)
          out[i] += kernel[k] * input[at] ;
      }
    return out ;
  }

  /** The first argument is scratch space, reused when its size fits. */
  public static double[][] eval(double[][] out, double[][] kernel, double[][] input)
  {
    out = out.length == input.length && out[0].length == input[0].length ? out : new double[input.length][input[0].length] ;
    for (int i = 0 ; i < out.length ; i++)
    {
      java.util.Arrays.fill(out[i], 0) ;
      for (int k = 0 ; k < kernel.length ; k++)
      {
        int at = i + k - kernel.length / 2 ;
        if (at >= 0 && at < input.length)
          out[i] = NslAdd.eval(out[i], out[i], eval(kernel[k], input[at])) ;
      }
    }
    return out ;
  }
}
