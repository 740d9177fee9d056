// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

/** An output port holding a matrix. */
public class NslDoutDouble2 extends NslDouble2
{
  public NslDoutDouble2(String name, NslModule module, int size1, int size2)
  {
    super(name, module, size1, size2) ;
  }
}
