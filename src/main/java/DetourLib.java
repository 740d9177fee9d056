import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;
import nslj.src.lang.NslDouble2;
import nslj.src.math.NslMaxElem;

/**
 * Helpers of the schema modules: Gaussian kernels, the colour filter of the visual field and the
 * winner of a field.
 */
public class DetourLib
{
	/**
	 * Fills v with a Gaussian of the given sigma, peaking at 1 in the centre of the array (index
	 * size/2, where NslConv centres a kernel).
	 */
	public static void gauss1D(NslDouble1 v, NslDouble0 sigma) {
		// The peak is at index length/2. For 5 cells the distances are -2..2; for 4 cells they are
		// -2..1, so an even size peaks at the upper middle cell.
		double[] g = new double[v.getSize1()];
		for (int i = 0; i < g.length; i++)
			g[i] = gauss(i - g.length/2, sigma.getdouble());
		v.set(g);
	}

	/** Fills m with a Gaussian of the given sigma, peaking at 1 in the centre of the matrix. */
	public static void gauss2D(NslDouble2 m, NslDouble0 sigma) {
		double[][] g = new double[m.getSize1()][m.getSize2()];
		// Separable: each cell is the product of the row and column Gaussians, so with sigma 1 the
		// cell one row and one column off centre holds exp(-1), about 0.37.
		for (int i = 0; i < g.length; i++)
			for (int j = 0; j < g[i].length; j++)
				g[i][j] = gauss(i - g.length/2, sigma.getdouble()) * gauss(j - g[i].length/2, sigma.getdouble());
		m.set(g);
	}

	private static double gauss(double d, double sigma) {
		// Not normalised: the peak is exp(0) = 1, and at distance 1 with sigma 1 the value is
		// exp(-0.5), about 0.61. Sigma 0 gives NaN at the centre and 0 elsewhere.
		return Math.exp(-d*d/(2*sigma*sigma));
	}

	/** 1 where the cell of field equals code, 0 elsewhere. */
	public static double[][] filter(NslDinDouble2 field, int code) {
		// The result has the size of field, whatever the size of the variable it is later stored
		// in.
		double[][] f = new double[field.getSize1()][field.getSize2()];
		// Exact equality: a cell holding 1.9999 does not match code 2.
		for (int i = 0; i < f.length; i++)
			for (int j = 0; j < f[i].length; j++)
				f[i][j] = field.get()[i][j] == code ? 1 : 0;
		return f;
	}

	/** A copy of v in which every element but the first largest is 0. */
	public static double[] maxim(NslDinDouble1 v) {
		// A new array, so v is left as it is. The winner keeps its own value, a negative one
		// included, and every other cell is 0.
		double[] m = new double[v.getSize1()];
		int i = NslMaxElem.eval(v);
		m[i] = v.get()[i];
		return m;
	}
}
