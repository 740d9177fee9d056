import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslGtr;
import nslj.src.math.NslLes;

/**
 * Depth schema: the frog's distance ahead to the bush line (depthY) and sideways to the bush's
 * span (depthX, 0 while the frog is in front of the bush); ps is 1 while the worm is ahead.
 */
public class Depth extends NslModule
{
	public NslDinDouble0 xb_init;
	public NslDinDouble0 xb_end;
	public NslDinDouble0 yb;
	public NslDinDouble0 xw;
	public NslDinDouble0 yw;
	public NslDinDouble0 xf;
	public NslDinDouble0 yf;
	public NslDoutDouble0 depthY;
	public NslDoutDouble0 depthX;
	public NslDoutDouble0 ps;


	public void simRun() {
		// Signed: positive while the frog's y is above the bush line's. For example, yf 18 and yb
		// 10 give 8.
		depthY.set(yf.getdouble() - yb.getdouble());
		// Distance to the nearer end of the bush, never negative while xb_init <= xb_end. With
		// ends -3 and 3, xf -5 or 5 gives 2, and xf on an end or between them gives 0.
		if (NslLes.eval(xf.get(), xb_init.get()))
			depthX.set(xb_init.getdouble() - xf.getdouble());
		else if (NslGtr.eval(xf.get(), xb_end.get()))
			depthX.set(xf.getdouble() - xb_end.getdouble());
		else
			depthX.set(0);
		// 1 while yf > yw, and 0 once the frog is level with the worm or past it.
		ps.set(NslGtr.eval(yf.get(), yw.get()) ? 1 : 0);
	}

	public Depth(String nslName, NslModule nslParent) {
		super(nslName, nslParent);
		makeInst(nslName, nslParent);
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent) {
		xb_init = new NslDinDouble0("xb_init", this);
		xb_end = new NslDinDouble0("xb_end", this);
		yb = new NslDinDouble0("yb", this);
		xw = new NslDinDouble0("xw", this);
		yw = new NslDinDouble0("yw", this);
		xf = new NslDinDouble0("xf", this);
		yf = new NslDinDouble0("yf", this);
		depthY = new NslDoutDouble0("depthY", this);
		depthX = new NslDoutDouble0("depthX", this);
		ps = new NslDoutDouble0("ps", this);
	}
}
