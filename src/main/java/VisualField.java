/*
 * Crops a recsize-by-recsize window from the worldXZ input into visualField each step and hands
 * that window to a VisualOutput child for display. makeInst creates the child sized to the window,
 * and makeConn links visualField to the child's input port.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDoutDouble2;
import nslj.src.lang.NslModule;

public class VisualField extends NslModule
{
	public NslDoutDouble2 visualField;
	public NslDinDouble2 worldXZ;
	public NslDinDouble0 zf;
	public NslDinDouble0 xf;

	public VisualOutput visual;

	public void simRun() {
		{
			{
				// size of visualField
				int recsize = visualField.getSize1();

				// Rows run from isize-recsize to isize-1, so isize 20 and recsize 3 take rows 17
				// to 19, the last recsize rows.
				int isize = worldXZ.getSize1();
				// The columns span recsize cells; for example, jsize 10 and recsize 3 give columns 4 to 6.
				int jsize = worldXZ.getSize2();
				// take the bottom-centre square of the world
				visualField.set(worldXZ.getSector(isize - recsize, jsize/2 - recsize/2, isize-1, jsize/2 - recsize/2 + recsize - 1));
			}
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

	int wx;
	int wz;
	int recsize;

	public VisualField(String nslName, NslModule nslParent, int wx, int wz, int recsize) {
		super(nslName, nslParent);
		this.wx = wx;
		this.wz = wz;
		this.recsize = recsize;
		makeInst(nslName, nslParent, wx, wz, recsize);
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int wx, int wz, int recsize) {
		{
			{
				visualField = new NslDoutDouble2("visualField", this, recsize, recsize);
				worldXZ = new NslDinDouble2("worldXZ", this, wx, wz);
				zf = new NslDinDouble0("zf", this);
				xf = new NslDinDouble0("xf", this);

				visual = new VisualOutput("VisualOutput", this, recsize, recsize);
			}
		}
	}

	public void makeConn() {
		{
			{
				nslConnect(visualField, visual.visualField);
			}
		}
	}

}
