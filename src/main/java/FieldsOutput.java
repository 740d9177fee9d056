import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslModule;
import nslj.src.lang.NslOutModule;

/**
 * Display of the frog's tectal fields: the prey field, the gaps, the bump field, the heading map
 * and its winner, each on a spatial canvas.
 */
public class FieldsOutput extends NslOutModule
{
	public NslDinDouble1 preyHor;
	public NslDinDouble1 gaps;
	public NslDinDouble1 baf;
	public NslDinDouble1 mhm;
	public NslDinDouble1 wta_mhm;

	public void initModule() {
		// Each field gets a fixed display range. baf holds only 0 and baf_a (-1), which -1..0
		// spans.
		nslAddSpatialCanvas(preyHor, 0.0, 0.1);
		nslAddSpatialCanvas(gaps, -1.0, 0.0);
		nslAddSpatialCanvas(baf, -1.0, 0.0);
		nslAddSpatialCanvas(mhm, -1.0, 1.0);
		nslAddSpatialCanvas(wta_mhm, 0.0, 1.0);
	}

	int size;


	/**
	 * As in WTAOutput, initSys runs before makeInst.
	 */
	public FieldsOutput(String nslName, NslModule nslParent, int size) {
		super(nslName, nslParent);
		this.size = size;
		// The ports are still null at this point, so an initSys override here must not touch them.
		initSys();
		makeInst(nslName, nslParent, size);
	}

	public void makeInst(String nslName, NslModule nslParent, int size) {
		preyHor = new NslDinDouble1("preyHor", this, size);
		gaps = new NslDinDouble1("gaps", this, size);
		baf = new NslDinDouble1("baf", this, size);
		mhm = new NslDinDouble1("mhm", this, size);
		wta_mhm = new NslDinDouble1("wta_mhm", this, size);
	}
}
