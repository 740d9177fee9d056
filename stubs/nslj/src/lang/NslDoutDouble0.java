// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

/** An output port holding a double. */
public class NslDoutDouble0 extends NslDouble0
{
  public NslDoutDouble0(String name, NslModule module)
  {
    super(name, module) ;
  }
}
