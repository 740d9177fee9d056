// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

/** An input port holding a vector. */
public class NslDinDouble1 extends NslDouble1
{
  public NslDinDouble1(String name, NslModule module, int size)
  {
    super(name, module, size) ;
  }
}
