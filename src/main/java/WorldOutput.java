/*
 * Displays the world matrix on an area canvas with a 0.0 to 1.0 range, refreshing its own worldxz
 * input each step from the variable named by the path in simRun.
 */
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslModule;
import nslj.src.lang.NslOutModule;

public class WorldOutput extends NslOutModule
{
	public NslDinDouble2 worldxz;
	private boolean worked = false;

	public void initModule() {
		{
			{
				worldxz.nslSetAccess('W');
				nslAddAreaCanvas(worldxz, 0.0, 1.0);
			}
		}
	}

	public void simRun() {
		{
			// worked only records the flag nslSetValue returns; nothing in this class reads it.
			worked = (nslSetValue(worldxz, "detour.world.worldXZ"));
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


	int x;
	int z;


	public WorldOutput(String nslName, NslModule nslParent, int x, int z) {
		super(nslName, nslParent);
		this.x = x;
		this.z = z;
		// initSys precedes makeInst, so worldxz is still null while initSys runs; initModule
		// dereferences worldxz and so only works once makeInst has run.
		initSys();
		makeInst(nslName, nslParent, x, z);
	}

	public void makeInst(String nslName, NslModule nslParent, int x, int z) {
		{
			{
				worldxz = new NslDinDouble2("worldxz", this, x, z);
			}
		}
	}
}
