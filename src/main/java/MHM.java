/*
 * Forms a motor heading field by summing gap, prey and bump fields plus an optional extra field,
 * element by element, on each simulation step, and keeps a bounded readiness level ps fed by two
 * inputs. simRun writes both mhm and ps. The one-element scratch arrays are allocated in
 * nslInitTempModule, zeroed in nslInitTempRun, and passed as destinations to the NslAdd calls,
 * with the results stored back into them.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble1;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslSigmoid;

public class MHM extends NslModule
{
  public NslDinDouble1 baf ;
  public NslDouble1 in ;
  public NslDinDouble1 gapsf ;
  public NslDinDouble1 preyHorF ;
  public NslDoutDouble1 mhm ;
  public NslDoutDouble0 ps ;
  public NslDouble0 d_norm ;
  public NslDouble0 d_mhm ;
  public NslDinDouble0 pspa ;
  public NslDinDouble0 psoa ;
  private NslDouble1 mhm_hat ;
  private NslDouble0 field_a ;
  private NslDouble0 field_center ;
  private NslDouble0 rspa ;
  private NslDouble0 rsoa ;
  
  private double[] gapsPreyScratch ;
  private double[] gapsPreyBafScratch ;
  private double[] mhmScratch ;
  int tectsize ;

  public void initSys()
  {
    rspa.set(1.0) ;
    rsoa.set(1.0) ;
    ps.set(0) ;
  }

  public void simRun()
  {
    // When d_mhm exceeds d_norm, baf gets field_a at index field_center and in becomes a copy of
    // baf, so baf's values count twice in mhm; otherwise in adds nothing.
    if(NslGtr.eval(d_mhm.get(), d_norm.get()))
    {
      baf.set(field_center.getint(), field_a) ;   //fovea point without explicit calculation
      in.set(baf) ;
    }
    else
    {
      in.set(0) ;
    }
    // mhm_hat keeps the previous step's mhm before it is overwritten.
    mhm_hat.set(mhm) ;
    // mhm = gapsf + preyHorF + baf + in, element by element; example at the center with gapsf 0.2,
    // preyHorF 0.1, field_a 0.5 and the branch taken gives 1.3.
    mhm.set(mhmScratch = NslAdd.eval(mhmScratch, gapsPreyBafScratch = NslAdd.eval(gapsPreyBafScratch,
        gapsPreyScratch = NslAdd.eval(gapsPreyScratch, gapsf.get(), preyHorF.get()), baf.get()), in.get())) ;
    // ps accumulates across steps as old ps + rspa*pspa + rsoa*psoa, both weights being 1.0 from
    // initSys; example ps 0, pspa 0.3, psoa 0.2 gives 0.5 before NslSigmoid squashes it with
    // bounds -1.0 and 1.0.
    ps.set(NslAdd.eval(ps.get(), NslElemMult.eval(rspa.get(), pspa.get())) + NslElemMult.eval(rsoa.get(), psoa.get())) ;
    ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0)) ;   //sigmoid inhibition
  }

  public void nslInitTempModule()
  {
    gapsPreyScratch = new double[1] ;
    gapsPreyBafScratch = new double[1] ;
    mhmScratch = new double[1] ;
  }

  public void nslInitTempRun()
  {
    int i ;

    for(i = 0 ; i < gapsPreyScratch.length ; i++)
    {
      gapsPreyScratch[i] = 0 ;
    }
    for(i = 0 ; i < gapsPreyBafScratch.length ; i++)
    {
      gapsPreyBafScratch[i] = 0 ;
    }
    for(i = 0 ; i < mhmScratch.length ; i++)
    {
      mhmScratch[i] = 0 ;
    }
  }

  public void nslInitTempTrain()
  {
  }

	public MHM(String nslName, NslModule nslParent, int tectsize){
		super(nslName,nslParent);
		this.tectsize=tectsize;
		makeInst(nslName, nslParent, tectsize);
		 initSys();}

	public void makeInst(String nslName, NslModule nslParent, int tectsize)
	{
		baf  = new NslDinDouble1("baf",this, tectsize);
		in  = new NslDouble1("in",this, tectsize);
		gapsf  = new NslDinDouble1("gapsf",this, tectsize);
		preyHorF  = new NslDinDouble1("preyHorF",this, tectsize);
		mhm  = new NslDoutDouble1("mhm",this, tectsize);
		ps  = new NslDoutDouble0("ps",this);
		d_norm  = new NslDouble0("d_norm",this);
		d_mhm  = new NslDouble0("d_mhm",this);
		pspa  = new NslDinDouble0("pspa",this);
		psoa  = new NslDinDouble0("psoa",this);
		mhm_hat  = new NslDouble1("mhm_hat",this, tectsize);
		field_a  = new NslDouble0("field_a",this);
		field_center  = new NslDouble0("field_center",this);
		rspa  = new NslDouble0("rspa",this);
		rsoa  = new NslDouble0("rsoa",this);
	}
}
