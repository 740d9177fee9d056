/*
 * Bridges the model to a WorldFrame window: makeInst creates and shows the frame, initSys copies
 * its colour matrix into worldXZ, and each simRun moves the robot and copies the updated matrix
 * again. Of the input ports, simRun reads only forward_step, backward_step, wangle and angle; the
 * remaining inputs and the position output ports are created but never used or set here.
 */
import cannes.NSLWorld.WorldFrame;

import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDouble2;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble2;
import nslj.src.lang.NslModule;

public class World extends NslModule
{
	public NslDoutDouble2 worldXZ;
	public NslDinDouble0 wangle;
	public NslDinDouble0 yw;
	public NslDinDouble0 xw;
	public NslDinDouble0 zw;
	public NslDoutDouble0 xb_init;
	public NslDoutDouble0 xb_end;
	public NslDoutDouble0 yb;
	public NslDoutDouble0 zb;
	public NslDinDouble0 xf;
	public NslDinDouble0 yf;
	public NslDinDouble0 zf;
	private NslDouble2 worldXY;
	private WorldFrame world;


	public void initSys() {
		{
			{
				// Must run after makeInst, since world is created there; worldXZ has the size wx
				// by wy given in makeInst.
				worldXZ.set(world.getColorMatrix());

			}
		}
	}

	public void simRun() {
		{
			{
				// perform step in the specified direction
				System.out.println("1Angle: "+(float)angle.getdouble());
				// The linear step is the difference of forward_step and backward_step divided by
				// 50, so 100 and 50 give 1.0; the printed angle comes from angle while the move
				// uses wangle.
				System.out.println("1Lineal: "+(float)((forward_step.getdouble()-backward_step.getdouble())/50));
				world.moveRobot((float)((forward_step.getdouble()-backward_step.getdouble())/50),(float)(wangle.getdouble()));
				// Re-read after the move so worldXZ reflects the position reached in this step.
				worldXZ.set(world.getColorMatrix());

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
	int wy;
	int wz;
	public NslDinDouble0 forward_step;
	public NslDinDouble0 backward_step;
	public NslDinDouble0 angle;


	public World(String nslName, NslModule nslParent, int wx, int wy, int wz) {
		super(nslName, nslParent);
		this.wx = wx;
		this.wy = wy;
		this.wz = wz;
		makeInst(nslName, nslParent, wx, wy, wz);
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int wx, int wy, int wz) {
		{
			{
				worldXZ = new NslDoutDouble2("worldXZ", this, wx, wy);
				wangle = new NslDinDouble0("wangle", this);
				yw = new NslDinDouble0("yw", this);
				xw = new NslDinDouble0("xw", this);
				zw = new NslDinDouble0("zw", this);
				xb_init = new NslDoutDouble0("xb_init", this);
				xb_end = new NslDoutDouble0("xb_end", this);
				yb = new NslDoutDouble0("yb", this);
				zb = new NslDoutDouble0("zb", this);
				xf = new NslDinDouble0("xf", this);
				yf = new NslDinDouble0("yf", this);
				zf = new NslDinDouble0("zf", this);

				worldXY = new NslDouble2("worldXY", this, wx, wz);
				// The frame is created and shown when the module is built, before any run starts.
				world = new WorldFrame();
				world.show();
				forward_step = new NslDinDouble0("forward_step", this);
				backward_step = new NslDinDouble0("backward_step", this);
				angle = new NslDinDouble0("angle", this);
			}
		}
	}

	public void makeConn() {
		{
			{
			}
		}
	}

}
