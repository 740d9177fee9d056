/*
 * Converts the winner of the wta_mhm vector into a turning angle relative to the vector's centre
 * and keeps a running activity ps that accumulates the weighted pspa and psoa inputs through a
 * sigmoid each step. rspa and rsoa are those weights, both set to 1.0 by initSys.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslMaxElem;
import nslj.src.math.NslSigmoid;

public class Xform extends NslModule
{
	public NslDinDouble1 wta_mhm;
	public NslDoutDouble0 angle;
	public NslDoutDouble0 ps;
	public NslDinDouble0 pspa;
	public NslDinDouble0 psoa;
	private NslDouble1 angle_position;
	private NslDouble0 rspa;
	private NslDouble0 rsoa;


	public void initSys() {
		{
			{
				rspa.set(1.0);
				rsoa.set(1.0);
				ps.set(0);
			}
		}
	}

	public void simRun() {
		{
			{
				// i is the index NslMaxElem returns; with size 10 a winner at 7 gives angle 2 and
				// one at 2 gives -3, while index 0 leaves angle at 0 rather than -5.
				int i = NslMaxElem.eval(wta_mhm);
				angle.set(0);
				// angle of the winner relative to the centre of the tectum
				if(i != 0)
					angle.set(i-wta_mhm.getSize1()/2);
				// ps adds onto its previous value, so activity carries across steps: ps 0.2, pspa
				// 0.3 and psoa 0.1 with unit weights give 0.6 before the sigmoid.
				ps.set(NslAdd.eval(ps.get(), NslElemMult.eval(rspa.get(), pspa.get())) + NslElemMult.eval(rsoa.get(), psoa.get()));
				ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));
			}
		}
	}

	public void nslInitTempModule() {
		{
			{
				{
				}
			}
		}
	}

	public void nslInitTempRun() {
		{
			{
				{
				}
			}
		}
	}

	public void nslInitTempTrain() {
		{
			{
				{
				}
			}
		}
	}


	int tectsize;


	public Xform(String nslName, NslModule nslParent, int tectsize) {
		super(nslName, nslParent);
		this.tectsize = tectsize;
		makeInst(nslName, nslParent, tectsize);
		// initSys follows makeInst because it sets rspa, rsoa and ps, which makeInst creates.
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int tectsize) {
		{
			{
				wta_mhm = new NslDinDouble1("wta_mhm", this, tectsize);
				angle = new NslDoutDouble0("angle", this);
				ps = new NslDoutDouble0("ps", this);

				pspa = new NslDinDouble0("pspa", this);
				psoa = new NslDinDouble0("psoa", this);
				angle_position = new NslDouble1("angle_position", this, tectsize);
				rspa = new NslDouble0("rspa", this);
				rsoa = new NslDouble0("rsoa", this);
			}
		}
	}

}
