/*
 * Shows the wta_mhm vector on a spatial canvas with a 0.0 to 1.0 range, filling its own input each
 * step by reading the value stored under the path name given in simRun.
 */
import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslModule;
import nslj.src.lang.NslOutModule;

public class WTAOutput extends NslOutModule
{
	public NslDinDouble1 wta_mhm;
	private boolean worked = false;

	public void initModule() {
		{
			{
				wta_mhm.nslSetAccess('W');
				nslAddSpatialCanvas(wta_mhm, 0.0, 1.0);
			}
		}
	}

	public void simRun() {
		{
			// worked only records the flag nslSetValue returns; nothing in this class reads it.
			worked = (nslSetValue(wta_mhm, "detour.frog.wta.wta_mhm"));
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


	int size;


	public WTAOutput(String nslName, NslModule nslParent, int size) {
		super(nslName, nslParent);
		this.size = size;
		// initSys runs before makeInst, so it must not use wta_mhm, which does not exist yet.
		initSys();
		makeInst(nslName, nslParent, size);
	}

	public void makeInst(String nslName, NslModule nslParent, int size) {
		{
			{
				wta_mhm = new NslDinDouble1("wta_mhm", this, size);
			}
		}
	}
}
