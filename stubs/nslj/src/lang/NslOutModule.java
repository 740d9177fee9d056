// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.lang;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;

/**
 * A module that shows its variables in a window: one canvas per variable added, repainted after
 * each step.
 */
public class NslOutModule extends NslModule
{
  private final Frame frame ;

  public NslOutModule(String name, NslModule parent)
  {
    super(name, parent) ;
    frame = new Frame(name) ;
    frame.setLayout(new GridLayout(1, 0)) ;
  }

  /** Draws the matrix as cells shaded from min (black) to max (white). */
  public void nslAddAreaCanvas(NslDouble2 var, double min, double max)
  {
    add(new Plot(min, max)
    {
      public void paint(Graphics g)
      {
        double[][] m = var.get() ;
        int h = getHeight() / m.length, w = getWidth() / m[0].length ;
        for (int i = 0 ; i < m.length ; i++)
          for (int j = 0 ; j < m[i].length ; j++)
          {
            int grey = (int) (255 * scale(m[i][j])) ;
            g.setColor(new Color(grey, grey, grey)) ;
            g.fillRect(j * w, i * h, w, h) ;
          }
      }
    }) ;
  }

  /** Draws one bar per element, from the bottom (min) to the top (max). */
  public void nslAddSpatialCanvas(NslDouble1 var, double min, double max)
  {
    add(new Plot(min, max)
    {
      public void paint(Graphics g)
      {
        double[] v = var.get() ;
        int w = getWidth() / v.length ;
        for (int j = 0 ; j < v.length ; j++)
        {
          int h = (int) (getHeight() * scale(v[j])) ;
          g.fillRect(j * w, getHeight() - h, w - 1, h) ;
        }
      }
    }) ;
  }

  /** Copies into var the value of the variable at path; false where the path names none. */
  public boolean nslSetValue(NslData var, String path)
  {
    NslData from = find(path) ;
    if (from == null)
      return false ;
    var.assign(from) ;
    return true ;
  }

  private void add(Plot plot)
  {
    plot.setPreferredSize(new Dimension(200, 200)) ;
    frame.add(plot) ;
    frame.pack() ;
    frame.setVisible(true) ;
  }

  void refresh()
  {
    for (java.awt.Component plot : frame.getComponents())
      plot.repaint() ;
  }

  private abstract static class Plot extends Canvas
  {
    private final double min ;
    private final double max ;

    Plot(double min, double max)
    {
      this.min = min ;
      this.max = max ;
    }

    /** The value's place from min (0) to max (1), clipped. */
    double scale(double value)
    {
      return Math.max(0, Math.min(1, (value - min) / (max - min))) ;
    }
  }
}
