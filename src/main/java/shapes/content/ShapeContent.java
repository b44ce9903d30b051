/*
 * Creates an animation from a ShapeGroup's animatable, adds it to the layer, and redraws the
 * drawable whenever it changes; sibling contents are ignored.
 */
package shapes.content;

import com.airbnb.lottie.LottieDrawable;
import keyframe.BaseKeyframeAnimation;
import shapes.content.ContentListener;
import model.ShapeGroup;
import model.ShapeProperty;
import layer.BaseLayer;

import java.util.List;

public final class ShapeContent implements ContentListener, Content {

  public final LottieDrawable lottieDrawable;
  public ShapeProperty shapeProperty;
  public final BaseKeyframeAnimation animation;

  public ShapeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup fill) {


    this.lottieDrawable = lottieDrawable;
    animation = fill.animatable.createAnimation();
    layer.addAnimation(animation);
    animation.addUpdateListener(this);


  }

  @Override
  public void onAnimationChanged() {
    lottieDrawable.invalidateSelf();

  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

  }

  // Remainder whose sign follows the divisor, like Math.floorMod
  public static int floorMod(int x, int y) {
    // Worked example: x = -7 and y = 3 give quotient -2; the signs differ and -6 != -7, so
    // quotient becomes -3 and the result is -7 - (-9) = 2. A y of zero throws ArithmeticException
    // from this division.
    int quotient = x / y;
    return x - ((x ^ y) < 0 && quotient * y != x ? quotient - 1 : quotient) * y;
  }

}
