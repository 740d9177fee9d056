/*
 * Turns the 2D prey map t5_2f into a normalized horizontal prey field, gated by a readiness level.
 * initRun builds an 80 by 80 kernel t5_2_rf, filled by DetourLib.gauss2D from t5_2_erf_sig and
 * scaled by t5_2_erf_wgt. simRun convolves the input with that kernel, collapses the result into
 * preyHor, and passes it on only while ps exceeds th. erfScratch is zeroed at module setup because
 * initRun uses it; the per-step scratch arrays are zeroed in nslInitTempRun.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;
import nslj.src.lang.NslDouble2;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble1;
import nslj.src.lang.NslModule;
import nslj.src.math.NslConv;
import nslj.src.math.NslElemDiv;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslMaxValue;
import nslj.src.math.NslSigmoid;
import nslj.src.math.NslSumRows;

public class PreyApproach extends NslModule
{
  public NslDinDouble2 t5_2f ;
  public NslDinDouble0 psfo ;
  public NslDoutDouble0 ps ;
  public NslDoutDouble1 preyHor_f ;
  private NslDouble1 preyHor ;
  private NslDouble1 preyHor_default ;
  private NslDouble2 preyF ;
  private NslDouble0 prey_norm ;
  private NslDouble2 t5_2_rf ;
  private NslDouble2 t5_2_erf ;
  private NslDouble0 t5_2_erf_sig ;
  private NslDouble0 t5_2_erf_wgt ;
  private NslDouble0 rsfo ;
  private NslDouble0 th ;
  
  private double[][] erfScratch ;
  private double[][] preyFScratch ;
  private double[] preyHorScratch ;
  int tx ;
  int ty ;

  public void initSys()
  {
    rsfo.set(1.0) ;
    ps.set(0) ;
    prey_norm.set(0.1) ;
  }

  public void initRun()
  {
    DetourLib.gauss2D(t5_2_erf, t5_2_erf_sig) ;
    erfScratch = NslElemMult.eval(erfScratch, t5_2_erf_wgt.get(), t5_2_erf.get()) ;
    t5_2_rf.set(erfScratch) ;
  }

  public void simRun()
  {
    preyFScratch = NslConv.eval(preyFScratch, t5_2_rf.get(), t5_2f.get()) ;
    preyF.set(preyFScratch) ;
    // Collapses the tx by ty preyF into the length-tx vector preyHor.
    preyHor.set(NslSumRows.eval(preyF)) ;   //sum to horizontal layer
    // ps is replaced each step by rsfo*psfo, not accumulated, then squashed with bounds -1.0 and
    // 1.0.
    ps.set(NslElemMult.eval(rsfo.get(), psfo.get())) ;
    ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0)) ;
    if (NslGtr.eval(ps.get(), th.get()))
    {
      double mx = NslMaxValue.eval(preyHor) ;
      // Dividing by the peak makes the largest entry 1, then prey_norm (0.1 from initSys) scales
      // it; example preyHor [2, 4, 1] gives [0.5, 1, 0.25], then [0.05, 0.1, 0.025]. With a zero
      // peak the division is skipped and the scaling applies to preyHor_f as it stood.
      if (mx != 0)
      {
          preyHor_f.set(preyHorScratch = NslElemDiv.eval(preyHorScratch, preyHor.get(), mx)) ;
      }
      preyHor_f.set(preyHorScratch = NslElemMult.eval(preyHorScratch, preyHor_f.get(), prey_norm.get())) ;
    }
    else
    {
      // Below threshold the field is zero, so mhm gets no prey contribution.
      preyHor_f.set(0) ;
    }
  }

  public void nslInitTempModule()
  {
    erfScratch = new double[1][1] ;
    preyFScratch = new double[1][1] ;
    preyHorScratch = new double[1] ;
    int i ;
    int j ;

    for(i = 0 ; i < erfScratch.length ; i++)
    {
      for(j = 0 ; j < erfScratch[0].length ; j++)
      {
        erfScratch[i][j] = 0 ;
      }
    }

  }

  public void nslInitTempRun()
  {
    int i ;
    int j ;

    for(i = 0 ; i < preyFScratch.length ; i++)
    {
      for(j = 0 ; j < preyFScratch[0].length ; j++)
      {
        preyFScratch[i][j] = 0 ;
      }
    }
    for(i = 0 ; i < preyHorScratch.length ; i++)
    {
      preyHorScratch[i] = 0 ;
    }
  }

  public void nslInitTempTrain()
  {
  }

	public PreyApproach(String nslName, NslModule nslParent, int tx, int ty){
		super(nslName,nslParent); 
		this.tx=tx;
		this.ty=ty;
		makeInst(nslName, nslParent, tx, ty);
		 initSys();}

	public void makeInst(String nslName, NslModule nslParent, int tx, int ty)
	{
		t5_2f  = new NslDinDouble2("t5_2f",this, tx, ty);
		psfo  = new NslDinDouble0("psfo",this);
		ps  = new NslDoutDouble0("ps",this);
		preyHor_f  = new NslDoutDouble1("preyHor_f",this, tx);
		preyHor  = new NslDouble1("preyHor",this, tx);
		preyHor_default  = new NslDouble1("preyHor_default",this, tx);
		preyF  = new NslDouble2("preyF",this, tx, ty);
		prey_norm  = new NslDouble0("prey_norm",this);
		// Kernel size is fixed at 80 by 80, independent of tx and ty.
		t5_2_rf  = new NslDouble2("t5_2_rf",this, 80, 80);
		t5_2_erf  = new NslDouble2("t5_2_erf",this, 80, 80);
		t5_2_erf_sig  = new NslDouble0("t5_2_erf_sig",this);
		t5_2_erf_wgt  = new NslDouble0("t5_2_erf_wgt",this);
		rsfo  = new NslDouble0("rsfo",this);
		th  = new NslDouble0("th",this);
	}
}
