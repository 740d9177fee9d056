// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

import java.util.Arrays;

/** A vector of doubles; set(scalar) fills it. */
public class NslDouble1 extends NslData
{
  private double[] value ;

  public NslDouble1(String name, NslModule module, int size)
  {
    super(name, module) ;
    value = new double[size] ;
  }

  /** A free temporary that belongs to no module. */
  public NslDouble1(int size)
  {
    this(null, null, size) ;
  }

  public double[] get()
  {
    return ((NslDouble1) src()).value ;
  }

  public int getSize1()
  {
    return get().length ;
  }

  public void set(double[] value)
  {
    NslDouble1 data = (NslDouble1) src() ;
    if (data.value.length == value.length)
      System.arraycopy(value, 0, data.value, 0, value.length) ;
    else
      data.value = value.clone() ;
  }

  public void set(double value)
  {
    Arrays.fill(get(), value) ;
  }

  public void set(NslDouble1 value)
  {
    set(value.get()) ;
  }

  public void set(int index, NslDouble0 value)
  {
    get()[index] = value.get() ;
  }

  void assign(NslData from)
  {
    set((NslDouble1) from) ;
  }
}
