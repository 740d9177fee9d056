// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

/**
 * A named variable of a module. Once connected it reads and writes the data of the variable that
 * it was connected to, following the chain of connections.
 */
public abstract class NslData
{
  final String name ;
  NslData link ;
  char access ;

  NslData(String name, NslModule module)
  {
    this.name = name ;
    if (module != null)
      module.data.put(name, this) ;
  }

  /** The variable that holds the data: the end of the chain of connections. */
  NslData src()
  {
    return link == null ? this : link.src() ;
  }

  /** Copies the value of a variable of the same kind. */
  abstract void assign(NslData from) ;

  public void nslSetAccess(char access)
  {
    this.access = access ;
  }
}
