/*
 * Each step weighs three activations: touch and bump-avoid raise ps, the forward schema lowers it,
 * and the squashed ps gates out. th and step get no value here; makeInst registers them by name,
 * so a settings script can set them.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslSigmoid;

/**
 * Backward step schema: touch and bump-avoid drive it, the forward schema inhibits it; out is the
 * step length while ps exceeds th, otherwise zero.
 */
public class Backward extends NslModule
{
  public NslDinDouble0 psta ;
  public NslDinDouble0 psba ;
  public NslDinDouble0 psfw ;
  public NslDoutDouble0 out ;
  public NslDoutDouble0 ps ;
  private NslDouble0 rsta ;
  private NslDouble0 rsba ;
  private NslDouble0 rsfw ;
  private NslDouble0 th ;
  private NslDouble0 step ;

  public void initSys()
  {
    rsta.set(1.0) ;
    rsba.set(0.5) ;
    rsfw.set(1.0) ;
    ps.set(0) ;
  }

  public void simRun()
  {
    // With touch and bump-avoid at 1 and the forward schema at 0, this gives 1 + 0.5 = 1.5 before
    // the sigmoid; ps is rewritten each step, so no activation carries over.
    ps.set(NslElemMult.eval(rsta.get(), psta.get()) + NslElemMult.eval(rsba.get(), psba.get()) - NslElemMult.eval(rsfw.get(), psfw.get())) ;
    ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0)) ;
    if (NslGtr.eval(ps.get(), th.get()))
    {
      out.set(step) ;
    }
    else
    {
      out.set(0) ;
    }
  }

	public Backward(String nslName, NslModule nslParent){
		super(nslName,nslParent);
		// makeInst must come first, because initSys writes into the variables that it creates.
		makeInst(nslName, nslParent);
		 initSys();}

  public void makeInst(String nslName, NslModule nslParent)
  {
    psta  = new NslDinDouble0("psta", this);
    psba  = new NslDinDouble0("psba", this);
    psfw  = new NslDinDouble0("psfw", this);
    out  = new NslDoutDouble0("out", this);
    ps  = new NslDoutDouble0("ps", this);
    rsta  = new NslDouble0("rsta", this);
    rsba  = new NslDouble0("rsba", this);
    rsfw  = new NslDouble0("rsfw", this);
    th  = new NslDouble0("th", this);
    step  = new NslDouble0("step", this);
  }
}
