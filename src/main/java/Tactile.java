/*
 * Reports a binary contact signal ps from two depth inputs, keeping no state between steps.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslGtr;
import nslj.src.math.NslLeq;

public class Tactile extends NslModule
{
	public NslDinDouble0 depthY;
	public NslDinDouble0 depthX;
	public NslDoutDouble0 ps;
	private NslDouble0 th;
	private NslDouble0 safe_distance;


	public void initSys() {
		ps.set(0);
	}

	/**
	 * ps is 1 only when depthY lies in (0, safe_distance] and depthX is at most safe_distance;
	 * depthX has no lower bound, so depthY 2, depthX -5 and safe_distance 3 give 1, while depthY 0
	 * gives 0.
	 */
	public void simRun() {
		{
			// obstacle within the safe distance
			if (NslGtr.eval(depthY.get(), 0.0) && NslLeq.eval(depthY.get(), safe_distance.get()) &&
			    NslLeq.eval(depthX.get(), safe_distance.get()))
				ps.set(1);
			else
				ps.set(0.0);
		}
	}

	public void nslInitTempModule() {
		{
			{
			}
		}
	}

	public void nslInitTempRun() {
		{
			{
			}
		}
	}

	public void nslInitTempTrain() {
		{
			{
			}
		}
	}



	public Tactile(String nslName, NslModule nslParent) {
		super(nslName, nslParent);
		makeInst(nslName, nslParent);
		// initSys runs after makeInst because it writes ps, which makeInst creates.
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent) {
		{
			{
				depthY = new NslDinDouble0("depthY", this);
				depthX = new NslDinDouble0("depthX", this);
				ps = new NslDoutDouble0("ps", this);

				th = new NslDouble0("th", this);
				safe_distance = new NslDouble0("safe_distance", this);
			}
		}
	}

}
