// Stand-in for the robot's world window, which is not rebuilt: a plain java.awt.Frame that keeps
// the robot's pose in a fixed scene, draws it from above and gives the robot's view of it.
package cannes.NSLWorld;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;

/**
 * The scene is the one that the settings script detour.nsl gives the model, in the model's units:
 * the bush from (XB_INIT, YB) to (XB_END, YB), the worm at (XW, YW) and the robot starting at
 * (XF, YF), facing down the y axis, toward the worm.
 */
public class WorldFrame extends Frame
{
  static final double XB_INIT = -3, XB_END = 3, YB = 10, XW = 0, YW = 2, XF = 0, YF = 18 ;
  /** The robot's view: ROWS cells ahead by COLS cells across, one cell a unit. */
  static final int ROWS = 40, COLS = 40 ;
  private double x = XF, y = YF, heading = 0 ;

  public WorldFrame()
  {
    super("World") ;
    setSize(300, 300) ;
  }

  /**
   * The robot's top-down view: the robot at the bottom centre looking up the rows, columns
   * lateral (right of the robot to the right), cells 0 ground, 1 bush, 2 worm.
   */
  public double[][] getColorMatrix()
  {
    double sin = Math.sin(Math.toRadians(heading)), cos = Math.cos(Math.toRadians(heading)) ;
    double[][] view = new double[ROWS][COLS] ;
    for (int i = 0 ; i < ROWS ; i++)
      for (int j = 0 ; j < COLS ; j++)
      {
        double ahead = ROWS - 1 - i, right = j - COLS / 2 ;
        view[i][j] = colour(x - ahead * sin + right * cos, y - ahead * cos - right * sin) ;
      }
    return view ;
  }

  /** The colour of the cell around (px, py). */
  private static int colour(double px, double py)
  {
    if (Math.abs(px - XW) <= 0.5 && Math.abs(py - YW) <= 0.5)
      return 2 ;
    if (px >= XB_INIT - 0.5 && px <= XB_END + 0.5 && Math.abs(py - YB) <= 0.5)
      return 1 ;
    return 0 ;
  }

  /** Turns the robot to angle degrees (0 down the y axis, positive toward -x) and moves it on. */
  public void moveRobot(float lineal, float angle)
  {
    heading = angle ;
    x -= lineal * Math.sin(Math.toRadians(heading)) ;
    y -= lineal * Math.cos(Math.toRadians(heading)) ;
    repaint() ;
  }

  /** The scene from above, ten pixels a unit, with y growing up the window. */
  public void paint(Graphics g)
  {
    int cx = getWidth() / 2, cy = getHeight() - 40 ;
    g.setColor(Color.green) ;
    g.fillRect(cx + (int) (10 * XB_INIT), cy - (int) (10 * YB) - 2, (int) (10 * (XB_END - XB_INIT)), 4) ;
    g.setColor(Color.red) ;
    g.fillOval(cx + (int) (10 * XW) - 4, cy - (int) (10 * YW) - 4, 8, 8) ;
    g.setColor(Color.blue) ;
    g.fillOval(cx + (int) (10 * x) - 4, cy - (int) (10 * y) - 4, 8, 8) ;
  }
}
