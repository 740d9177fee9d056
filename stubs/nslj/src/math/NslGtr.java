// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

/** Whether a is greater than b. */
public class NslGtr
{
  public static boolean eval(double a, double b)
  {
    return a > b ;
  }
}
