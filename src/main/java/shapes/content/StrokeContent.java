/*
 * Draws a stroke whose color is animated and can pass the paint through an animated color filter.
 * The constructor converts the model's cap and join types to Paint values for BaseStrokeContent.
 * It then adds the color animation to the layer and listens to it. addValueCallback lets callers
 * override the color or install and remove a filter. draw sets the paint from these before the
 * base class strokes.
 */
package shapes.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke.LineCapType;
import com.airbnb.lottie.model.content.ShapeStroke.LineJoinType;

import property.LottieProperty;
import keyframe.ColorAnimation;
import keyframe.ColorFilterAnimation;
import enums.LottieValueCallback;
import model.StrokeData;
import layer.BaseLayer;

public final class StrokeContent extends BaseStrokeContent {
  public final String name;
  public final boolean hidden;
  public final ColorAnimation colorAnimation;
  /**
   * The same layer passed to super; every animation here is added to it or removed from it.
   */
  public final BaseLayer animationDispatcher;
  /**
   * Null until a COLOR_FILTER callback is installed, and set back to null when that callback is
   * cleared.
   */
  public ColorFilterAnimation colorFilterAnimation;


  public StrokeContent(LottieDrawable drawable, BaseLayer layer, StrokeData stroke) {
    super(drawable,
            layer,
            capOf(stroke.capType),
            joinOf(stroke.joinType),
            stroke.miterLimit,
            stroke.opacity, stroke.width,
            stroke.lineDashPattern,
            stroke.dashOffset
    );
    animationDispatcher = layer;
    name = stroke.name;
    hidden = stroke.hidden;
    ColorAnimation animation = (ColorAnimation)stroke.color.createAnimation();
    colorAnimation = animation;
    animation.addUpdateListener(this);
    animationDispatcher.addAnimation(animation);

  }

  @Override
  public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // Reading a property constant makes sure the property class is initialised
    PointF anchorPoint = LottieProperty.ANCHOR_POINT;
    // Autoboxing 2 goes through Integer.valueOf, whose small-value cache lets == match a property
    // that was also boxed from 2.
    Integer colorProperty = 2;
    if (property == colorProperty) {
      colorAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The previous filter animation is detached from the layer first, so at most one stays
      // registered.
      if (colorFilterAnimation != null) {
        animationDispatcher.removeAnimation(colorFilterAnimation);
      }
      // A null callback clears the filter animation instead of creating one.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation =
                new ColorFilterAnimation(null, callback);
        colorFilterAnimation.addUpdateListener(this);
        animationDispatcher.addAnimation(colorFilterAnimation);
      }
    }

  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke returns before the base draw, so nothing is drawn.
    if (hidden) {
      return;
    }
    // The color is evaluated from the current keyframe and the interpolated progress on every
    // draw.
    int color = colorAnimation.getIntValue(colorAnimation.keyframes.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress());
    paint.setColor(color);
    if (colorFilterAnimation != null) {
      paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
    }
    super.draw(canvas, parentMatrix, parentAlpha);



  }

  /**
   * BUTT and ROUND map directly; every other cap type becomes SQUARE.
   */
  private static Paint.Cap capOf(LineCapType type) {
    switch (type) {
      case BUTT:
        return Paint.Cap.BUTT;
      case ROUND:
        return Paint.Cap.ROUND;
      default:
        return Paint.Cap.SQUARE;
    }
  }

  /**
   * Any join type other than BEVEL, MITER or ROUND gives null.
   */
  private static Paint.Join joinOf(LineJoinType type) {
    switch (type) {
      case BEVEL:
        return Paint.Join.BEVEL;
      case MITER:
        return Paint.Join.MITER;
      case ROUND:
        return Paint.Join.ROUND;
      default:
        return null;
    }
  }
}
