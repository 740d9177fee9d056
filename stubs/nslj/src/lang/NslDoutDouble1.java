// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

/** An output port holding a vector. */
public class NslDoutDouble1 extends NslDouble1
{
  public NslDoutDouble1(String name, NslModule module, int size)
  {
    super(name, module, size) ;
  }
}
