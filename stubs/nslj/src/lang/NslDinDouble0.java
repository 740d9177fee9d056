// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

/** An input port holding a double. */
public class NslDinDouble0 extends NslDouble0
{
  public NslDinDouble0(String name, NslModule module)
  {
    super(name, module) ;
  }
}
