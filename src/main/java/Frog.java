/*
 * Assembles the frog's sensing-to-motion network and moves the frog in the world. makeInst creates
 * every port and submodule, and makeConn wires them, so makeConn needs makeInst to have run first
 * or it dereferences null fields. endRun turns the forward, backward and sidestep outputs into a
 * new position that steers around the bush and snaps onto the worm when reached. The xf and yf
 * outputs feed the visual and depth modules, so each position endRun sets is what those modules
 * see next.
 */
import cannes.DetourServletComm.RobotControllerComm;

import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslGeq;
import nslj.src.math.NslGtr;
import nslj.src.math.NslLeq;
import nslj.src.math.NslOperator;
import nslj.src.math.NslSub;

public class Frog extends NslModule
{
  public NslDinDouble2 worldXZ ;
  public NslDoutDouble0 xf ;
  public NslDoutDouble0 yf ;
  public NslDoutDouble0 zf ;
  public NslDinDouble0 xw ;
  public NslDinDouble0 yw ;
  public NslDinDouble0 zw ;
  public NslDinDouble0 xb_init ;
  public NslDinDouble0 xb_end ;
  public NslDinDouble0 yb ;
  public NslDinDouble0 zb ;
  public NslDoutDouble0 forward_step ;
  public NslDoutDouble0 backward_step ;
  public NslDoutDouble0 wangle ;
  public NslDoutDouble0 angle ;
  private VisualField visual ;
  private Depth depth ;
  private Tactile tactile ;
  private PreyRec preyRec ;
  private SorRec sorRec ;
  private PreyApproach preyApproach ;
  private SorAvoid sorAvoid ;
  private BumpAvoid bumpAvoid ;
  private MHM mhm ;
  private WTA wta ;
  private Xform xform ;
  private Forward forward ;
  private Sidestep sidestep ;
  private Backward backward ;
  /**
   * Margin kept around the bush in endRun: it widens the bush rectangle on each side tested and
   * sets where a bounced step stops.
   */
  private NslDouble0 safeDistance ;
  private FieldsOutput fields ;
  private RobotControllerComm rc = new RobotControllerComm() ;
  private int robot_angle = 0 ;
  private int camera_angle = 0 ;
  private int pos_angle = 0 ;
  /**
   * Sizes passed in through the constructor and handed on to the submodules in makeInst.
   */
  int wx ;
  int wz ;
  int recsize ;
  int tectsize ;
  int tx ;
  int ty ;
  int rrf ;

  public void makeConn()
  {
    // Frog-level inputs are forwarded down to the modules that read them: the world grid to
    // vision, the bush bounds to depth.
    nslConnect(worldXZ, visual.worldXZ) ;
    nslConnect(xb_init, depth.xb_init) ;
    nslConnect(xb_end, depth.xb_end) ;
    nslConnect(yb, depth.yb) ;

    // Motor outputs go up to Frog's own ports; endRun reads angle, forward_step and backward_step
    // from these to compute the step.
    nslConnect(sidestep.out, angle) ;
    nslConnect(forward.out, forward_step) ;
    nslConnect(backward.out, backward_step) ;

    // Worm position and the frog's own position reach vision and depth, closing the loop with the
    // positions endRun sets.
    nslConnect(xw, depth.xw) ;
    nslConnect(yw, depth.yw) ;
    nslConnect(xf, visual.xf) ;
    nslConnect(zf, visual.zf) ;
    nslConnect(xf, depth.xf) ;
    nslConnect(yf, depth.yf) ;
    // Sensory maps fan out to the recognizers; each ps signal is a scalar sent to several
    // downstream modules.
    nslConnect(visual.visualField, preyRec.visualField) ;
    nslConnect(visual.visualField, sorRec.visualField) ;
    nslConnect(depth.ps, forward.psdp) ;
    nslConnect(depth.depthY, tactile.depthY) ;
    nslConnect(depth.depthX, tactile.depthX) ;
    nslConnect(depth.depthY, sorRec.depthY) ;
    nslConnect(depth.depthX, sorRec.depthX) ;
    nslConnect(depth.depthY, bumpAvoid.depthY) ;
    nslConnect(depth.depthX, bumpAvoid.depthX) ;
    nslConnect(depth.depthY, forward.depthY) ;
    nslConnect(tactile.ps, bumpAvoid.psta) ;
    nslConnect(tactile.ps, forward.psta) ;
    nslConnect(tactile.ps, sidestep.psta) ;
    nslConnect(tactile.ps, backward.psta) ;
    nslConnect(preyRec.t5_2f, preyApproach.t5_2f) ;
    nslConnect(preyRec.ps, preyApproach.psfo) ;
    nslConnect(preyRec.ps, forward.psfo) ;
    nslConnect(sorRec.th10f, sorAvoid.th10f) ;
    nslConnect(sorRec.ps, sorAvoid.psso) ;
    nslConnect(sorRec.ps, sidestep.psso) ;
    // Prey, gap and bump fields all reach mhm, which sums them into one field; wta then xform turn
    // it into the sidestep angle.
    nslConnect(preyApproach.preyHor_f, mhm.preyHorF) ;
    nslConnect(preyApproach.ps, mhm.pspa) ;
    nslConnect(preyApproach.ps, xform.pspa) ;
    nslConnect(sorAvoid.gapsf, bumpAvoid.gaps) ;
    nslConnect(sorAvoid.ps, mhm.psoa) ;
    nslConnect(sorAvoid.ps, xform.psoa) ;
    nslConnect(bumpAvoid.baf, mhm.baf) ;
    nslConnect(bumpAvoid.ps, sidestep.psba) ;
    nslConnect(bumpAvoid.ps, backward.psba) ;
    nslConnect(bumpAvoid.gapsf, mhm.gapsf) ;
    nslConnect(mhm.ps, forward.psmhm) ;
    nslConnect(mhm.ps, sidestep.psmhm) ;
    nslConnect(mhm.mhm, wta.mhm) ;
    nslConnect(wta.wta_mhm, xform.wta_mhm) ;
    nslConnect(xform.angle, sidestep.angle) ;
    nslConnect(xform.ps, sidestep.psx) ;
    // forward and backward each receive the other's ps, a two-way link.
    nslConnect(forward.ps, backward.psfw) ;
    nslConnect(backward.ps, forward.psbk) ;
    // fields gets the same signals that mhm and xform see, so the motor fields can be read out.
    nslConnect(preyApproach.preyHor_f, fields.preyHor) ;
    nslConnect(sorAvoid.gapsf, fields.gaps) ;
    nslConnect(bumpAvoid.baf, fields.baf) ;
    nslConnect(mhm.mhm, fields.mhm) ;
    nslConnect(wta.wta_mhm, fields.wta_mhm) ;
  }

  public void endRun()
  {
    double pi = 3.1415926535 ;
//------------------------------------------------------------------ bounce algorithm
    double yd = yf.getdouble() - yb.getdouble() ;   //y distance from frog to bush
    double x1 = xf.getdouble() - xw.getdouble() ;   //x distance from frog to worm
    double y1 = yf.getdouble() - yw.getdouble() ;   //y distance from frog to worm
    // yd * x1 / y1 is the x offset of the frog-worm line at the bush's y distance (similar
    // triangles). Example: frog at (10, 100), worm at (0, 0), yb 50 and angle 0 give xd = -5.
    // The offset is 0 when the frog is on the worm's x, so a frog on the worm does not get 0/0.
    double xd = angle.getdouble() - (x1 == 0.0 ? 0.0 : (yd * x1)/y1) ;   //angle-bypass
    // t is the heading measured from the y axis; example xd -5 and yd 50 give t = atan(-0.1),
    // about -0.0997 rad.
    double t = NslOperator.atan.eval(xd/yd) ;    //angle of movement
    // disp is positive when the forward step outweighs the backward one; a positive dispy lowers
    // yf, so forward motion runs toward smaller y.
    double disp = forward_step.getdouble() - backward_step.getdouble() ;   //effective step
    // abs leaves the x direction to t alone, while the sign of disp sets the y direction; example
    // disp 10 and t 0 give dispx 0 and dispy 10.
    double dispx = NslOperator.abs.eval(disp) * NslOperator.sin.eval(t) ;
    double dispy = disp * NslOperator.cos.eval(t) ;   //hypotenuse -> legs of triangle
    double dispx0 = dispx ;   //store original values for rescaling
    double dispy0 = dispy ;
    // Bounce case: the frog starts above the bush line and this step would end below yb +
    // safeDistance, at an x inside the bush widened by safeDistance on both ends.
    if(NslGtr.eval(yf.get(), yb.get()) && 
         yf.getdouble() - dispy < NslAdd.eval(yb.get(), safeDistance.get()) &&
         xf.getdouble() + dispx > NslSub.eval(xb_init.get(), safeDistance.get()) &&
         xf.getdouble() + dispx < NslAdd.eval(xb_end.get(), safeDistance.get()))
    {   //within perimeter, need to bounce off!
      // Stop exactly at yb + safeDistance and scale x by the same fraction to keep the heading;
      // example yf 100, yb 50, safeDistance 10, dispy0 60, dispx0 6 give dispy 40 and dispx 4.
      dispy = yf.getdouble() - yb.getdouble() - safeDistance.getdouble() ;   //displacement
      dispx = (dispx0 * dispy)/dispy0 ;   //adjusted x displacement according to displacement
    } 
    yf.set(yf.getdouble() - dispy) ;   //default step
    // Second check, after the y move: when yf lies within safeDistance of yb, an x step that would
    // end in the margin beside either bush end is trimmed.
    if(NslGeq.eval(yf.get(), NslSub.eval(yb.get(), safeDistance.get())) && 
       NslLeq.eval(yf.get(), NslAdd.eval(yb.get(), safeDistance.get())))
    {   //inside Bush area, avoid!
      if(xf.getdouble() + dispx < xb_init.getdouble() && 
         xf.getdouble() + dispx > NslSub.eval(xb_init.get(), safeDistance.get()))
      {   //inside left perimeter
        // Land at xb_init - safeDistance; example xb_init 20, safeDistance 5, xf 10, dispx 7
        // (would land at 17) becomes dispx 5, so xf ends at 15.
        dispx = xb_init.getdouble() - xf.getdouble() - safeDistance.getdouble() ;
      }
      else if(xf.getdouble() + dispx > xb_end.getdouble() &&
              xf.getdouble() + dispx < NslAdd.eval(xb_end.get(), safeDistance.get()))
      {   //inside right perimeter
        // Mirror of the left case: land at xb_end + safeDistance.
        dispx = xb_end.getdouble() - xf.getdouble() + safeDistance.getdouble() ;
      }
    }
    xf.set(xf.getdouble() + dispx) ;   //apply x step
    // Reaching or passing the worm's y puts the frog on the worm and returns before wangle is
    // updated, so wangle keeps its last value.
    if(NslLeq.eval(yf.get(), yw.get())) {      //if detection of worm
      System.out.println("Ate Worm") ;
      yf.set(yw) ;                  //move to worm
      xf.set(xw) ;                  //move to worm
      return ;
    }
//-------------------------------------------------------------------- angle algorithm
// zero angle facing up, exported in degrees
//--------------------------------------------------------------------
    double x = xf.getdouble() - xw.getdouble() ;
    double y = yf.getdouble() - yw.getdouble() ;
    if(y != 0.0)
    {
      // atan(x/y) converted to degrees from the y axis; example x 10 and y 10 give 45, positive
      // when the frog is at larger x than the worm.
      wangle.set(NslOperator.atan.eval(x/y) * 180.0 / pi) ;   //degree conversion instead of radians
    }
    else
    {
      wangle.set(90) ;
    }
  }

  /**
   * makeInst runs before initSys so the ports and submodules exist by then.
   */
  public Frog(String nslName, NslModule nslParent, int wx, int wz, int recsize, int tectsize, int tx, int ty, int rrf)
  {
    super(nslName, nslParent) ;
    this.wx = wx;
    this.wz = wz;
    this.recsize = recsize;
    this.tectsize = tectsize;
    this.tx = tx;
    this.ty = ty;
    this.rrf = rrf;
    makeInst(nslName, nslParent, wx, wz, recsize, tectsize, tx, ty, rrf);
    initSys();
  }

	/**
	 * Builds each port with its NSL name and Frog as parent; the submodules take the sizes that
	 * fix their array shapes, such as tectsize for the motor-field modules.
	 */
	public void makeInst(String nslName, NslModule nslParent, int wx, 
		int wz, int recsize, int tectsize, int tx, int ty, int rrf)
	{
		worldXZ  = new NslDinDouble2("worldXZ", this, wx, wz);
		xf  = new NslDoutDouble0("xf", this);
		yf  = new NslDoutDouble0("yf", this);
		zf  = new NslDoutDouble0("zf", this);
		xw  = new NslDinDouble0("xw", this);
		yw  = new NslDinDouble0("yw", this);
		zw  = new NslDinDouble0("zw", this);
		xb_init  = new NslDinDouble0("xb_init", this);
		xb_end  = new NslDinDouble0("xb_end", this);
		yb  = new NslDinDouble0("yb", this);
		zb  = new NslDinDouble0("zb", this);
		forward_step  = new NslDoutDouble0("forward_step", this);
		backward_step  = new NslDoutDouble0("backward_step", this);
		wangle  = new NslDoutDouble0("wangle", this);
		angle  = new NslDoutDouble0("angle", this);
		visual  = new VisualField("visual",this, wx, wz, recsize);
		depth  = new Depth("depth",this);
		tactile  = new Tactile("tactile",this);
		preyRec  = new PreyRec("preyRec",this, recsize, tx, ty);
		sorRec  = new SorRec("sorRec",this, recsize, tx, ty);
		preyApproach  = new PreyApproach("preyApproach",this, tx, ty);
		sorAvoid  = new SorAvoid("sorAvoid",this, tectsize, tx, ty, rrf);
		bumpAvoid  = new BumpAvoid("bumpAvoid",this, tectsize);
		mhm  = new MHM("mhm",this, tectsize);
		wta  = new WTA("wta",this, tectsize);
		xform  = new Xform("xform",this, tectsize);
		forward  = new Forward("forward",this);
		sidestep  = new Sidestep("sidestep",this);
		backward  = new Backward("backward",this);
		safeDistance  = new NslDouble0("safeDistance",this);
		fields  = new FieldsOutput("FieldsOutput",this, tectsize);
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

}
