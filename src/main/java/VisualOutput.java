/*
 * Displays an incoming 2-D field as an area canvas with a 0.0 to 3.0 range and does no computation
 * of its own in simRun.
 */
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslModule;
import nslj.src.lang.NslOutModule;

public class VisualOutput extends NslOutModule
{
	public NslDinDouble2 visualField;

	public void initModule() {
		{
			{
				nslAddAreaCanvas(visualField, 0.0, 3.0);
			}
		}
	}

	public void simRun() {
		{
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
				{
				}
			}
		}
	}


	int x;
	int y;


	public VisualOutput(String nslName, NslModule nslParent, int x, int y) {
		super(nslName, nslParent);
		this.x = x;
		this.y = y;
		// initSys runs before makeInst here, so visualField is still null while initSys runs;
		// initModule uses it and so needs makeInst to have run.
		initSys();
		makeInst(nslName, nslParent, x, y);
	}

	public void makeInst(String nslName, NslModule nslParent, int x, int y) {
		{
			{
				visualField = new NslDinDouble2("visualField", this, x, y);
			}
		}
	}
}
