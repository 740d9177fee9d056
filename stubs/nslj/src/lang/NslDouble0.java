// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

/** A double variable. */
public class NslDouble0 extends NslData
{
  private double value ;

  public NslDouble0(String name, NslModule module)
  {
    super(name, module) ;
  }

  public double get()
  {
    return ((NslDouble0) src()).value ;
  }

  public double getdouble()
  {
    return get() ;
  }

  public int getint()
  {
    return (int) get() ;
  }

  public void set(double value)
  {
    ((NslDouble0) src()).value = value ;
  }

  public void set(NslDouble0 value)
  {
    set(value.get()) ;
  }

  void assign(NslData from)
  {
    set((NslDouble0) from) ;
  }
}
