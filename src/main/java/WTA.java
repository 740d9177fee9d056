/*
 * Passes its tectsize input vector mhm through DetourLib.maxim each step and writes the result to
 * wta_mhm, keeping no state between steps.
 */
import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslDoutDouble1;
import nslj.src.lang.NslModule;

public class WTA extends NslModule
{
	public NslDinDouble1 mhm;
	public NslDoutDouble1 wta_mhm;


	public void simRun() {
		{
			{
				{
					wta_mhm.set(DetourLib.maxim(mhm));
				}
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


	public WTA(String nslName, NslModule nslParent, int tectsize) {
		super(nslName, nslParent);
		this.tectsize = tectsize;
		makeInst(nslName, nslParent, tectsize);
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int tectsize) {
		{
			{
				// Both ports use tectsize, so the input and output vectors match in length.
				mhm = new NslDinDouble1("mhm", this, tectsize);
				wta_mhm = new NslDoutDouble1("wta_mhm", this, tectsize);
			}
		}
	}

}
