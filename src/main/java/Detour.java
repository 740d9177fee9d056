import java.io.IOException;
import java.io.InputStreamReader;

import nslj.src.lang.NslExecutive;
import nslj.src.lang.NslModule;

/**
 * The top module: the world, the frog and the worm, with the WTA and world displays. main runs
 * the model with the settings script detour.nsl.
 */
public class Detour extends NslModule
{
  World world ;
  Frog frog ;
  Prey prey ;
  WTAOutput wtaOutput ;
  WorldOutput worldOutput ;
  // worldXZ is wx by wy in World and wx by wz in Frog, so wy = wz; recsize = tx = ty = tectsize
  // keeps the fields that feed one another the same size.
  int wx = 40 ;
  int wy = 40 ;
  int wz = 40 ;
  int recsize = 20 ;
  int tectsize = 20 ;
  int rrf = 4 ;

  public void makeConn()
  {
    // Each line feeds its first variable into its second: the world supplies the view and the
    // bush, the prey the worm's position, and the frog its position, steps and angles.
    nslConnect(world.worldXZ, frog.worldXZ) ;
    nslConnect(world.xb_init, frog.xb_init) ;
    nslConnect(world.xb_end, frog.xb_end) ;
    nslConnect(world.yb, frog.yb) ;
    nslConnect(world.zb, frog.zb) ;
    nslConnect(prey.xw, frog.xw) ;
    nslConnect(prey.yw, frog.yw) ;
    nslConnect(prey.zw, frog.zw) ;
    nslConnect(prey.xw, world.xw) ;
    nslConnect(prey.yw, world.yw) ;
    nslConnect(prey.zw, world.zw) ;
    nslConnect(frog.xf, world.xf) ;
    nslConnect(frog.yf, world.yf) ;
    nslConnect(frog.zf, world.zf) ;
    nslConnect(frog.forward_step, world.forward_step) ;
    nslConnect(frog.backward_step, world.backward_step) ;
    nslConnect(frog.angle, world.angle) ;
    nslConnect(frog.wangle, world.wangle) ;
  }

  public Detour(String nslName, NslModule nslParent)
  {
    super(nslName, nslParent) ;
    makeInst(nslName, nslParent) ;
    initSys() ;
  }

  public void makeInst(String nslName, NslModule nslParent)
  {
    world  = new World("world", this, wx, wy, wz) ;
    frog  = new Frog("frog", this, wx, wz, recsize, tectsize, tectsize, tectsize, rrf) ;
    prey  = new Prey("prey", this) ;
    wtaOutput  = new WTAOutput("wtaOutput", this, tectsize) ;
    worldOutput  = new WorldOutput("worldOutput", this, wx, wy) ;
  }

  public static void main(String[] args) throws IOException
  {
    // getResourceAsStream gives null when detour.nsl is not on the class path, and the reader then
    // throws NullPointerException.
    new NslExecutive(new Detour("detour", null)).execute(new InputStreamReader(Detour.class.getResourceAsStream("/detour.nsl"))) ;
    // exit ends the JVM even while non-daemon threads, such as a window's event thread, are still
    // running.
    System.exit(0) ;
  }
}
