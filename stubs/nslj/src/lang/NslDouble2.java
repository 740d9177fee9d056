// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

import java.util.Arrays;

/** A matrix of doubles; set(scalar) fills it. */
public class NslDouble2 extends NslData
{
  private double[][] value ;

  public NslDouble2(String name, NslModule module, int size1, int size2)
  {
    super(name, module) ;
    value = new double[size1][size2] ;
  }

  public double[][] get()
  {
    return ((NslDouble2) src()).value ;
  }

  public int getSize1()
  {
    return get().length ;
  }

  public int getSize2()
  {
    return get()[0].length ;
  }

  /** The rows r1..r2 and columns c1..c2, bounds included. */
  public double[][] getSector(int r1, int c1, int r2, int c2)
  {
    double[][] sector = new double[r2 - r1 + 1][] ;
    for (int i = r1 ; i <= r2 ; i++)
      sector[i - r1] = Arrays.copyOfRange(get()[i], c1, c2 + 1) ;
    return sector ;
  }

  public void set(double[][] value)
  {
    NslDouble2 data = (NslDouble2) src() ;
    if (data.value.length != value.length || data.value[0].length != value[0].length)
      data.value = new double[value.length][value[0].length] ;
    for (int i = 0 ; i < value.length ; i++)
      System.arraycopy(value[i], 0, data.value[i], 0, value[i].length) ;
  }

  public void set(double value)
  {
    for (double[] row : get())
      Arrays.fill(row, value) ;
  }

  void assign(NslData from)
  {
    set(((NslDouble2) from).get()) ;
  }
}
