// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Drives a model through its life cycle: makeConn on every module, then nslInitTempModule and
 * initModule, then for each run nslInitTempRun and initRun, simRun for each step and endRun. A
 * module is visited before its children. A settings script sets the parameters: lines
 * "nsl set <path> <value>", where system.steps and system.runs give the steps per run and the
 * number of runs; lines starting with # are comments.
 */
public class NslExecutive
{
  private final NslModule top ;
  private int steps = 1 ;
  private int runs = 1 ;

  public NslExecutive(NslModule top)
  {
    this.top = top ;
  }

  public void load(Reader script) throws IOException
  {
    BufferedReader lines = new BufferedReader(script) ;
    for (String line = lines.readLine() ; line != null ; line = lines.readLine())
    {
      String[] words = line.trim().split("\\s+") ;
      if (words[0].isEmpty() || words[0].startsWith("#"))
        continue ;
      if (words.length != 4 || !words[0].equals("nsl") || !words[1].equals("set"))
        throw new IOException("not a settings line: " + line) ;
      double value = Double.parseDouble(words[3]) ;
      NslData var = top.find(words[2]) ;
      if (words[2].equals("system.steps"))
        steps = (int) value ;
      else if (words[2].equals("system.runs"))
        runs = (int) value ;
      else if (var instanceof NslDouble0)
        ((NslDouble0) var).set(value) ;
      else
        throw new IOException("no scalar at " + words[2]) ;
    }
  }

  public void init()
  {
    top.visit(NslModule::makeConn) ;
    top.visit(module -> { module.nslInitTempModule() ; module.initModule() ; }) ;
  }

  /** One run of the module and its children. */
  public void run(NslModule module)
  {
    module.visit(m -> { m.nslInitTempRun() ; m.initRun() ; }) ;
    for (int i = 0 ; i < steps ; i++)
    {
      module.visit(NslModule::simRun) ;
      module.visit(NslModule::refresh) ;
    }
    module.visit(NslModule::endRun) ;
  }

  public int getRuns()
  {
    return runs ;
  }

  /** Loads the settings, then runs the whole model. */
  public void execute(Reader script) throws IOException
  {
    load(script) ;
    init() ;
    for (int i = 0 ; i < runs ; i++)
      run(top) ;
  }
}
