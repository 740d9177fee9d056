// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A module of the model: it registers as a child of its parent and holds its variables by name.
 * The life cycle methods do nothing unless a module overrides them; NslExecutive calls them.
 */
public class NslModule
{
  final String name ;
  final NslModule parent ;
  final List<NslModule> children = new ArrayList<>() ;
  final Map<String, NslData> data = new HashMap<>() ;

  public NslModule(String name, NslModule parent)
  {
    this.name = name ;
    this.parent = parent ;
    if (parent != null)
      parent.children.add(this) ;
  }

  /** From now on, to reads and writes the data of from. */
  public void nslConnect(NslData from, NslData to)
  {
    to.link = from ;
  }

  /** The variable at a dotted path from the top module (module names, then its name), or null. */
  NslData find(String path)
  {
    NslModule module = this ;
    while (module.parent != null)
      module = module.parent ;
    String[] names = path.split("\\.") ;
    if (!names[0].equals(module.name))
      return null ;
    for (int i = 1 ; i < names.length - 1 && module != null ; i++)
      module = module.child(names[i]) ;
    return module == null ? null : module.data.get(names[names.length - 1]) ;
  }

  private NslModule child(String name)
  {
    for (NslModule child : children)
      if (child.name.equals(name))
        return child ;
    return null ;
  }

  /** Calls the action on this module, then on its children in creation order. */
  void visit(Consumer<NslModule> action)
  {
    action.accept(this) ;
    for (NslModule child : children)
      child.visit(action) ;
  }

  public void initSys() {}

  public void makeConn() {}

  public void nslInitTempModule() {}

  public void initModule() {}

  public void nslInitTempRun() {}

  public void initRun() {}

  public void simRun() {}

  public void endRun() {}

  /** Redraws what the module shows after a step. */
  void refresh() {}
}
