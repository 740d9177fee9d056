/*
 * Turns a square visualField into a gated tx-by-ty map: each simRun filters the input through
 * DetourLib.filter into th10, sets a fixed activity ps from whether th10 sums to at least 1.0,
 * squashes it with a sigmoid, and passes a ramped th10 to th10f only while ps exceeds th.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble2;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble2;
import nslj.src.lang.NslModule;
import nslj.src.math.NslGtr;
import nslj.src.math.NslRamp;
import nslj.src.math.NslSigmoid;
import nslj.src.math.NslSum;

public class SorRec extends NslModule
{
	public NslDinDouble2 visualField;
	public NslDoutDouble2 th10f;
	public NslDinDouble0 depthY;
	public NslDinDouble0 depthX;
	public NslDoutDouble0 ps;
	private NslDouble2 th10;
	private NslDouble0 edge;
	private NslDouble0 th;


	public void initSys() {
		ps.set(0);
	}

	public void simRun() {
		{
			th10.set(DetourLib.filter(visualField, 1));
			// any filtered response activates the schema
			if (NslSum.eval(th10) >= 1.0)
				ps.set(0.9);
			else
				ps.set(0);
			// ps is recomputed from scratch each step, so no activity carries over; the sigmoid
			// only ever sees 0.9 or 0.
			ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));
			// When ps does not exceed th, th10f is zeroed rather than left at its last value.
			if (NslGtr.eval(ps.get(), th.get()))
				th10f.set(NslRamp.eval(th10));
			else
				th10f.set(0);
		}
	}

	public void nslInitTempModule() {
		{
		}
	}

	public void nslInitTempRun() {
		{
		}
	}

	public void nslInitTempTrain() {
		{
		}
	}

	int recsize;
	int tx;
	int ty;


	public SorRec(String nslName, NslModule nslParent, int recsize, int tx, int ty) {
		super(nslName, nslParent);
		this.recsize = recsize;
		this.tx = tx;
		this.ty = ty;
		makeInst(nslName, nslParent, recsize, tx, ty);
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int recsize, int tx, int ty) {
		{
			{
				visualField = new NslDinDouble2("visualField", this, recsize, recsize);
				th10f = new NslDoutDouble2("th10f", this, tx, ty);
				depthY = new NslDinDouble0("depthY", this);
				depthX = new NslDinDouble0("depthX", this);
				ps = new NslDoutDouble0("ps", this);

				th10 = new NslDouble2("th10", this, tx, ty);
				edge = new NslDouble0("edge", this);
				th = new NslDouble0("th", this);
			}
		}
	}

}
