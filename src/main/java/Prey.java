/*
 * Moves the worm along x: each step adds speed to xw while xw is below boundary, then flips the
 * sign of speed unconditionally.
 */
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslLes;

public class Prey extends NslModule
{
  public NslDoutDouble0 xw ;
  public NslDoutDouble0 yw ;
  public NslDoutDouble0 zw ;
  private NslDouble0 speed ;
  private NslDouble0 boundary ;

  public void simRun()
  {
    if (NslLes.eval(xw.get(), boundary.get()))
    {
      xw.set(NslAdd.eval(xw.get(), speed.get())) ;
    }
    // Because the flip happens every step, moves alternate direction; example xw 0, speed 2,
    // boundary 10 gives xw 2, then 0, then 2 again.
    speed.set(NslElemMult.eval(speed.get(), -1.0)) ;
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

	public Prey(String nslName, NslModule nslParent){
		super(nslName,nslParent);  
		makeInst(nslName, nslParent);
		 initSys();}

  public void makeInst(String nslName, NslModule nslParent)
  {
    xw  = new NslDoutDouble0("xw", this);
    yw  = new NslDoutDouble0("yw", this);
    zw  = new NslDoutDouble0("zw", this);
    speed  = new NslDouble0("speed", this);
    boundary  = new NslDouble0("boundary", this);
  }
}
