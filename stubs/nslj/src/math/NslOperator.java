// Stands in for the NSL simulator library, which no package registry serves: written from the
// calls that the detour model makes, with only the members that it uses.
package nslj.src.math;

import java.util.function.DoubleUnaryOperator;

/** Functions of one double, called as NslOperator.atan.eval(x). */
public class NslOperator
{
  public static final NslOperator atan = new NslOperator(Math::atan) ;
  public static final NslOperator abs = new NslOperator(Math::abs) ;
  public static final NslOperator sin = new NslOperator(Math::sin) ;
  public static final NslOperator cos = new NslOperator(Math::cos) ;

  private final DoubleUnaryOperator function ;

  private NslOperator(DoubleUnaryOperator function)
  {
    this.function = function ;
  }

  public double eval(double x)
  {
    return function.applyAsDouble(x) ;
  }
}
