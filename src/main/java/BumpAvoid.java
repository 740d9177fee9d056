import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble1;
import nslj.src.lang.NslModule;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslSigmoid;

/**
 * Bump avoidance schema: passes the gaps field on to the heading map as gapsf; while the frog
 * touches the bush, ps is driven and baf inhibits straight ahead, the centre of the tectum.
 */
public class BumpAvoid extends NslModule
{
	public NslDinDouble0 depthY;
	public NslDinDouble0 depthX;
	public NslDinDouble0 psta;
	public NslDinDouble1 gaps;
	public NslDoutDouble0 ps;
	public NslDoutDouble1 gapsf;
	public NslDoutDouble1 baf;
	private NslDouble0 rsta;
	private NslDouble0 baf_a;


	public void initSys() {
		rsta.set(1.0);
		baf_a.set(-1.0);
		ps.set(0);
	}

	public void simRun() {
		// Passed through unchanged every step, whether or not the frog touches the bush.
		gapsf.set(gaps);
		ps.set(NslElemMult.eval(rsta.get(), psta.get()));
		ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));
		// Cleared each step, so the -1 lasts only while psta is above 0, and no other cell is ever
		// set.
		baf.set(0);
		// The centre cell is tectsize/2, index 10 of 20, which for an even size is the upper of
		// the two middle cells.
		if (NslGtr.eval(psta.get(), 0.0))
			baf.set(tectsize/2, baf_a);
	}

	/**
	 * Stored by the constructor before makeInst; simRun reads it for the centre index.
	 */
	int tectsize;


	public BumpAvoid(String nslName, NslModule nslParent, int tectsize) {
		super(nslName, nslParent);
		this.tectsize = tectsize;
		// makeInst sizes all three vector ports by tectsize, and initSys must follow it.
		makeInst(nslName, nslParent, tectsize);
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int tectsize) {
		depthY = new NslDinDouble0("depthY", this);
		depthX = new NslDinDouble0("depthX", this);
		psta = new NslDinDouble0("psta", this);
		gaps = new NslDinDouble1("gaps", this, tectsize);
		ps = new NslDoutDouble0("ps", this);
		gapsf = new NslDoutDouble1("gapsf", this, tectsize);
		baf = new NslDoutDouble1("baf", this, tectsize);
		rsta = new NslDouble0("rsta", this);
		baf_a = new NslDouble0("baf_a", this);
	}
}
