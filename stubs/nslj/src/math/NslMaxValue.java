// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

import nslj.src.lang.NslDouble1;

/** Largest element. */
public class NslMaxValue
{
  public static double eval(NslDouble1 v)
  {
    return v.get()[NslMaxElem.eval(v)] ;
  }
}
