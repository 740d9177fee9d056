/*
 * Each step weighs five activations into ps: the depth, prey and heading-map schemas raise it,
 * touch and the backward schema lower it, and the squashed ps gates out between step and zero. th
 * and step get no value here; makeInst registers them by name, so a settings script can set them.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslSigmoid;

/**
 * Forward step schema: the depth, prey and heading-map schemas drive it, touch and backing off
 * inhibit it; out is the step length while ps exceeds th, otherwise zero.
 */
public class Forward extends NslModule
{
  public NslDinDouble0 psdp ;
  public NslDinDouble0 depthY ;
  public NslDinDouble0 psta ;
  public NslDinDouble0 psfo ;
  public NslDinDouble0 psmhm ;
  public NslDinDouble0 psbk ;
  public NslDoutDouble0 out ;
  public NslDoutDouble0 ps ;
  private NslDouble0 rsdp ;
  private NslDouble0 rsta ;
  private NslDouble0 rsfo ;
  private NslDouble0 rsmhm ;
  private NslDouble0 rsbk ;
  private NslDouble0 th ;
  private NslDouble0 step ;

  public void initSys()
  {
    rsdp.set(1.0) ;
    rsta.set(2.0) ;
    rsfo.set(0.5) ;
    rsmhm.set(0.5) ;
    rsbk.set(1.0) ;
    ps.set(0) ;
  }

  public void simRun()
  {
    // Rebuilt each step: touch weighs as much as all the driving inputs together.
    ps.set(NslElemMult.eval(rsdp.get(), psdp.get()) + NslElemMult.eval(rsfo.get(), psfo.get()) + NslElemMult.eval(rsmhm.get(), psmhm.get()) - NslElemMult.eval(rsta.get(), psta.get()) - NslElemMult.eval(rsbk.get(), psbk.get())) ;
    // Example: depth, prey and heading map at 1, with touch at 1 and backward at 0, give 1 + 0.5 +
    // 0.5 − 2 = 0 before this sigmoid, while touch alone gives −2.
    ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0)) ;
    if (NslGtr.eval(ps.get(), th.get()))
    {
      // set(NslDouble0) copies step's current value, so a later change to step reaches out only on
      // the next step.
      out.set(step) ;
    }
    else
    {
      out.set(0) ;
    }
  }

	public Forward(String nslName, NslModule nslParent){
		super(nslName,nslParent);
		// makeInst comes first, since initSys writes into the variables that it creates.
		makeInst(nslName, nslParent);
		 initSys();}

  public void makeInst(String nslName, NslModule nslParent)
  {
    psdp  = new NslDinDouble0("psdp", this);
    depthY  = new NslDinDouble0("depthY", this);
    psta  = new NslDinDouble0("psta", this);
    psfo  = new NslDinDouble0("psfo", this);
    psmhm  = new NslDinDouble0("psmhm", this);
    psbk  = new NslDinDouble0("psbk", this);
    out  = new NslDoutDouble0("out", this);
    ps  = new NslDoutDouble0("ps", this);
    rsdp  = new NslDouble0("rsdp", this);
    rsta  = new NslDouble0("rsta", this);
    rsfo  = new NslDouble0("rsfo", this);
    rsmhm  = new NslDouble0("rsmhm", this);
    rsbk  = new NslDouble0("rsbk", this);
    th  = new NslDouble0("th", this);
    step  = new NslDouble0("step", this);
  }
}
