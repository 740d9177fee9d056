/*
 * JUnit builds a new test instance for each test, so every test gets its own model, loaded and
 * initialised before it runs. Tests run the whole model or just the frog's subtree through the
 * executive, or call one module's simRun or endRun directly to check a single rule.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.io.StringReader;

import nslj.src.lang.NslExecutive;
import org.junit.Before;
import org.junit.Test;

/** The detour model built as Detour.main builds it, from the shipped settings detour.nsl. */
public class DetourTest
{
  private final Detour detour = new Detour("detour", null) ;
  private final NslExecutive executive = new NslExecutive(detour) ;

  @Before
  public void load() throws Exception
  {
    // Loading before init matters: a setting on a variable that makeConn then links elsewhere is
    // hidden, since reads follow the link; later loads, as in the tests below, write through it.
    executive.load(new InputStreamReader(Detour.class.getResourceAsStream("/detour.nsl"))) ;
    executive.init() ;
  }

  /** The world's view, 40 by 40, with the bush on row 30 at columns 17..23 and the worm behind. */
  private void see(int wormColumn)
  {
    double[][] view = new double[40][40] ;
    for (int j = 17 ; j <= 23 ; j++)
      view[30][j] = 1 ;
    view[24][wormColumn] = 2 ;
    // frog.worldXZ is linked to world.worldXZ, so this fills the world's matrix; running only the
    // frog leaves World.simRun uncalled.
    detour.frog.worldXZ.set(view) ;
  }

  @Test
  public void aBushAheadOfTheWormTurnsTheFrogBesideTheBush()
  {
    see(20) ;
    executive.run(detour.frog) ;
    // the visual field starts at column 10 of the view and the angle counts from its centre
    int column = (int) detour.frog.angle.get() + 10 + 10 ;
    // The bush spans columns 17 to 23, so an angle of 0, which lands on column 20, fails.
    assertTrue("angle " + detour.frog.angle.get(), column < 17 || column > 23) ;
  }

  @Test
  public void touchingTheBushStepsBackAndNotForward()
  {
    see(20) ;
    detour.frog.yf.set(11) ;
    executive.run(detour.frog) ;
    assertTrue(detour.frog.backward_step.get() > 0) ;
    assertEquals(0, detour.frog.forward_step.get(), 0) ;
  }

  @Test
  public void theVisualFieldIsTheBottomCentreSquareForAnOddSize()
  {
    VisualField visual = new VisualField("visual", null, 10, 10, 3) ;
    double[][] world = new double[10][10] ;
    for (int i = 0 ; i < 10 ; i++)
      for (int j = 0 ; j < 10 ; j++)
        world[i][j] = 10 * i + j ;
    visual.worldXZ.set(world) ;
    visual.simRun() ;
    // Each cell holds 10 × row + column, so 74 is row 7, column 4: the expected square is the
    // bottom three rows, columns 4 to 6.
    assertArrayEquals(new double[][] {{74, 75, 76}, {84, 85, 86}, {94, 95, 96}}, visual.visualField.get()) ;
  }

  private void step(double xf, double yf, double forward)
  {
    detour.frog.xf.set(xf) ;
    detour.frog.yf.set(yf) ;
    detour.frog.forward_step.set(forward) ;
    detour.frog.backward_step.set(0) ;
    detour.frog.angle.set(0) ;
    // endRun runs on the frog alone, outside the executive, so no simRun recomputes the pose and
    // step just set.
    detour.frog.endRun() ;
  }

  @Test
  public void theFrogStopsAtTheBushMarginsAndSnapsToTheWorm() throws Exception
  {
    executive.load(new StringReader("nsl set detour.world.xb_init -3\nnsl set detour.world.xb_end 3\n"
        + "nsl set detour.world.yb 10\nnsl set detour.frog.safeDistance 2\n"
        + "nsl set detour.prey.xw 0\nnsl set detour.prey.yw 2\n")) ;
    // heading into the bush from above: the step is clipped at yb + safeDistance
    step(0, 13, 4) ;
    // Example: 13 − 4 = 9 passes the bush line at 10, so the frog stops at 10 + 2 = 12.
    assertEquals(0, detour.frog.xf.get(), 1e-9) ;
    assertEquals(12, detour.frog.yf.get(), 1e-9) ;
    // landing in a side margin beside the bush puts the frog on the margin's outer edge
    step(-5.5, 9, 1) ;
    // The outer edges are −3 − 2 = −5 and 3 + 2 = 5.
    assertEquals(-5, detour.frog.xf.get(), 1e-9) ;
    step(5.5, 9, 1) ;
    assertEquals(5, detour.frog.xf.get(), 1e-9) ;
    // reaching the worm's y puts the frog on the worm
    detour.prey.xw.set(0.5) ;
    step(0, 2.5, 1) ;
    // 2.5 − 1 = 1.5 passes the worm's y of 2, so the frog lands on (0.5, 2).
    assertEquals(0.5, detour.frog.xf.get(), 1e-9) ;
    assertEquals(2, detour.frog.yf.get(), 1e-9) ;
    // a frog already on a still worm stays on it
    step(0.5, 2, 1) ;
    assertEquals(0.5, detour.frog.xf.get(), 1e-9) ;
    assertEquals(2, detour.frog.yf.get(), 1e-9) ;
  }

  @Test
  public void theFrogGoesRoundTheBushAndEatsTheWorm()
  {
    double xb_init = detour.world.xb_init.get(), xb_end = detour.world.xb_end.get() ;
    double yb = detour.world.yb.get(), margin = 2 ;
    for (int run = 0 ; run < executive.getRuns() ; run++)
    {
      executive.run(detour) ;
      double xf = detour.frog.xf.get(), yf = detour.frog.yf.get() ;
      // The strict inequalities let the frog stand exactly on the margin's edge, but never inside
      // it.
      assertFalse("inside the margin at " + xf + ", " + yf, xb_init - margin < xf && xf < xb_end + margin
          && yb - margin < yf && yf < yb + margin) ;
    }
    assertEquals(detour.prey.xw.get(), detour.frog.xf.get(), 0) ;
    assertEquals(detour.prey.yw.get(), detour.frog.yf.get(), 0) ;
  }

  @Test
  public void theWormWigglesUntilItReachesTheBoundary() throws Exception
  {
    executive.load(new StringReader("nsl set detour.prey.xw 0\nnsl set detour.prey.speed 2\nnsl set detour.prey.boundary 4\n")) ;
    detour.prey.simRun() ;
    // With speed 2 the worm goes from 0 to 2, then back to 0; placed at the boundary 4, it stays
    // there.
    assertEquals(2, detour.prey.xw.get(), 0) ;
    detour.prey.simRun() ;
    assertEquals(0, detour.prey.xw.get(), 0) ;
    detour.prey.xw.set(4) ;
    detour.prey.simRun() ;
    detour.prey.simRun() ;
    assertEquals(4, detour.prey.xw.get(), 0) ;
  }

  @Test
  public void theDisplaysHoldTheValuesAtTheirPaths()
  {
    executive.run(detour) ;
    assertArrayEquals(detour.world.worldXZ.get(), detour.worldOutput.worldxz.get()) ;
    double[] wta = detour.wtaOutput.wta_mhm.get() ;
    int winner = nslj.src.math.NslMaxElem.eval(detour.wtaOutput.wta_mhm) ;
    assertTrue(wta[winner] > 0) ;
    // The angle is the winner's index less half the field: with 20 cells, a winner at 7 gives −3.
    assertEquals(detour.frog.angle.get(), winner - wta.length / 2, 0) ;
  }
}
