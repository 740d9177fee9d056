/*
 * Decides when to sidestep: ps adds a weighted sum of five input signals to its previous value and
 * is squashed. Once ps passes th, the module emits the incoming angle on out and restarts ps from
 * 0; otherwise out is 0.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslSigmoid;

public class Sidestep extends NslModule
{
  public NslDinDouble0 angle ;
  public NslDoutDouble0 out ;
  public NslDinDouble0 psso ;
  public NslDinDouble0 psta ;
  public NslDinDouble0 psba ;
  public NslDinDouble0 psmhm ;
  public NslDinDouble0 psx ;
  public NslDouble0 ps ;
  private NslDouble0 rsso ;
  private NslDouble0 rsta ;
  private NslDouble0 rsba ;
  private NslDouble0 rsmhm ;
  private NslDouble0 rsx ;
  private NslDouble0 th ;

  public void initSys()
  {
    // rsta weighs psta at 1.0, twice the 0.5 given to each of the other four inputs.
    rsso.set(0.5) ;
    rsta.set(1.0) ;
    rsba.set(0.5) ;
    rsmhm.set(0.5) ;
    rsx.set(0.5) ;
    ps.set(0) ;
  }

  public void simRun()
  {
    // Example from ps 0 with psso 1 and psmhm 1, others 0: 0.5 + 0.5 gives 1.0 before the sigmoid.
    ps.set(NslAdd.eval(ps.get(), NslElemMult.eval(rsso.get(), psso.get())) + NslElemMult.eval(rsta.get(), psta.get()) + NslElemMult.eval(rsba.get(), psba.get()) + NslElemMult.eval(rsmhm.get(), psmhm.get()) + NslElemMult.eval(rsx.get(), psx.get())) ;
    ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0)) ;
    if (NslGtr.eval(ps.get(), th.get()))
    {
      // Resetting ps after firing means the next sidestep needs a fresh build-up; in Frog, out
      // feeds the angle port that endRun reads.
      ps.set(0) ;
      out.set(angle) ;
    }
    else
    {
      out.set(0) ;
    }
  }

  public void nslInitTempModule()
  {
  }

  public void nslInitTempRun()
  {
  }

  public void nslInitTempTrain()
  {
  }

	public Sidestep(String nslName, NslModule nslParent){
		super(nslName,nslParent);  
		makeInst(nslName, nslParent);
		 initSys();}

  public void makeInst(String nslName, NslModule nslParent)
  {
    angle  = new NslDinDouble0("angle", this);
    out  = new NslDoutDouble0("out", this);
    psso  = new NslDinDouble0("psso", this);
    psta  = new NslDinDouble0("psta", this);
    psba  = new NslDinDouble0("psba", this);
    psmhm  = new NslDinDouble0("psmhm", this);
    psx  = new NslDinDouble0("psx", this);
    ps  = new NslDouble0("ps", this);
    rsso  = new NslDouble0("rsso", this);
    rsta  = new NslDouble0("rsta", this);
    rsba  = new NslDouble0("rsba", this);
    rsmhm  = new NslDouble0("rsmhm", this);
    rsx  = new NslDouble0("rsx", this);
    th  = new NslDouble0("th", this);
  }
}
