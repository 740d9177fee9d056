import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble2;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble2;
import nslj.src.lang.NslModule;

/**
 * Recognition schema of the worm: as SorRec does for the bush, filters the worm's colour out of
 * the visual field and passes it on as t5_2f while ps stays above th.
 */
public class PreyRec extends NslModule
{
	public NslDinDouble2 visualField;
	public NslDoutDouble2 t5_2f;
	public NslDoutDouble0 ps;
	private NslDouble2 t5_2;
	private NslDouble0 th;


	public void initSys() {
		ps.set(0);
	}

	public void simRun() {
		// filter returns a recsize by recsize array, while t5_2 is tx by ty; the two agree when
		// recsize = tx = ty, as Detour makes them.
		t5_2.set(DetourLib.filter(visualField, 2));
		// a worm anywhere in the field activates the schema
		ps.set(nslj.src.math.NslSum.eval(t5_2) >= 1.0 ? 0.9 : 0);
		// Both 0.9 and 0 go through the sigmoid, so th must lie between their two results for the
		// gate below to tell a seen worm from none.
		ps.set(nslj.src.math.NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));
		// With no worm seen, t5_2f is 0 everywhere, so nothing of the worm is passed on.
		if (nslj.src.math.NslGtr.eval(ps.get(), th.get()))
			t5_2f.set(nslj.src.math.NslRamp.eval(t5_2));
		else
			t5_2f.set(0);
	}

	int recsize;
	int tx;
	int ty;


	public PreyRec(String nslName, NslModule nslParent, int recsize, int tx, int ty) {
		super(nslName, nslParent);
		this.recsize = recsize;
		this.tx = tx;
		this.ty = ty;
		makeInst(nslName, nslParent, recsize, tx, ty);
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int recsize, int tx, int ty) {
		visualField = new NslDinDouble2("visualField", this, recsize, recsize);
		t5_2f = new NslDoutDouble2("t5_2f", this, tx, ty);
		ps = new NslDoutDouble0("ps", this);

		t5_2 = new NslDouble2("t5_2", this, tx, ty);
		th = new NslDouble0("th", this);
	}
}
