/*
 * Computes a gated gap signal for a tectum-sized layer: initRun builds the kernel tm_rf once, and
 * each simRun step sums th10f into a horizontal profile, convolves it with that kernel into gaps,
 * and drives gapsf only while the activity ps exceeds th. ps comes from psso scaled by rsso and
 * passed through a sigmoid. Every field is created in makeInst, which the constructor calls before
 * initSys, so initSys can set them.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble1;
import nslj.src.lang.NslModule;
import nslj.src.math.NslConv;
import nslj.src.math.NslElemDiv;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslMaxValue;
import nslj.src.math.NslSigmoid;
import nslj.src.math.NslSub;
import nslj.src.math.NslSumRows;

public class SorAvoid extends NslModule
{
	public NslDinDouble2 th10f;
	public NslDoutDouble1 gapsf;
	public NslDinDouble0 psso;
	public NslDoutDouble0 ps;
	private NslDouble1 th10Hor;
	private NslDouble1 tm_irf;
	private NslDouble1 tm_rf;
	private NslDouble0 tm_irf_sig;
	private NslDouble0 tm_irf_wgt;
	private NslDouble1 gaps;
	private NslDouble0 rsso;
	private NslDouble0 th;


	public void initSys() {
		rsso.set(1.0);
		ps.set(0);
	}

	/**
	 * Runs once per run, before simRun: tm_irf and tm_irf_sig go to DetourLib.gauss1D, then tm_rf
	 * becomes tm_irf times the negated weight, so a tm_irf_wgt of 0.5 turns each element x into
	 * -0.5x.
	 */
	public void initRun() {
		{
			{
				DetourLib.gauss1D(tm_irf, tm_irf_sig);
				{
					tm_rf.set(irfScratch = NslElemMult.eval(irfScratch, NslSub.eval(0.0, tm_irf_wgt), tm_irf.get()));
				}
			}
		}
	}

	public void simRun() {
		{
			// A fresh tectsize vector each step; it only holds the negated gaps for the maximum
			// search.
			NslDouble1 tgaps = new NslDouble1(tectsize);
			{
				th10Hor.set(NslSumRows.eval(th10f));
				gaps.set(NslConv.eval(tm_rf.get(), th10Hor.get()));
				{
					// activation from psso, squashed by the sigmoid
					ps.set(NslElemMult.eval(rsso.get(), psso.get()));
					ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));
					if (NslGtr.eval(ps.get(), th.get()))
					{
						{
							{
								// scale gaps by the maximum of their negation
								tgaps.set(tgapsScratch = NslElemMult.eval(tgapsScratch, -1.0, gaps.get()));
								// For gaps {-2, -0.5}, tgaps is {2, 0.5}, mx is 2 and gapsf
								// becomes {-1, -0.25}.
								double mx = NslMaxValue.eval(tgaps);
								// With mx zero the division is skipped and gapsf keeps the value
								// from the previous step.
								if (mx!=0) {
									{
										gapsf.set(gapsScratch = NslElemDiv.eval(gapsScratch, gaps.get(), mx));
									}
								}
							}
						}
					}
					else
						gapsf.set(0);
				}
			}
		}
	}

	public void nslInitTempModule() {
		{
			{
				// Each eval call receives its scratch array and the result is stored back into the
				// same field, so later calls pass along whatever array it returns.
				irfScratch = new double[1];
				tgapsScratch = new double[1];
				gapsScratch = new double[1];
				for (int i = 0; i < irfScratch.length; i++)
					irfScratch[i] = 0.0;
			}
		}
	}

	public void nslInitTempRun() {
		{
			{
				{
					// Zeroes the two buffers used by simRun at the start of each run; irfScratch
					// is zeroed in nslInitTempModule instead, since initRun is its only user.
					for (int i = 0; i < tgapsScratch.length; i++)
						tgapsScratch[i] = 0.0;
					for (int i = 0; i < gapsScratch.length; i++)
						gapsScratch[i] = 0.0;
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

	// scratch buffers reused by the NSL math routines
	private double[] irfScratch = new double[1];
	private double[] tgapsScratch = new double[1];
	private double[] gapsScratch = new double[1];
	int tectsize;
	int tx;
	int ty;
	int rrf;

	public SorAvoid(String nslName, NslModule nslParent, int tectsize, int tx, int ty, int rrf) {
		super(nslName, nslParent);
		this.tectsize = tectsize;
		this.tx = tx;
		this.ty = ty;
		this.rrf = rrf;
		makeInst(nslName, nslParent, tectsize, tx, ty, rrf);
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int tectsize, int tx, int ty, int rrf) {
		{
			{
				th10f = new NslDinDouble2("th10f", this, tx, ty);
				gapsf = new NslDoutDouble1("gapsf", this, tectsize);
				psso = new NslDinDouble0("psso", this);
				ps = new NslDoutDouble0("ps", this);

				th10Hor = new NslDouble1("th10Hor", this, tx);
				tm_irf = new NslDouble1("tm_irf", this, rrf*2);
				tm_rf = new NslDouble1("tm_rf", this, rrf*2);
				tm_irf_sig = new NslDouble0("tm_irf_sig", this);
				tm_irf_wgt = new NslDouble0("tm_irf_wgt", this);
				gaps = new NslDouble1("gaps", this, tectsize);
				rsso = new NslDouble0("rsso", this);
				th = new NslDouble0("th", this);
			}
		}
	}

}
