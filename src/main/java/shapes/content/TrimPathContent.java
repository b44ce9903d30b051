/*
 * Holds a trim path's start, end and offset animations and passes their change notifications on to
 * registered listeners. The constructor copies the hidden flag and trim type, creates the three
 * animations, adds each to the layer and listens to all of them. Listeners such as
 * MergePathsContent register through addListener; sibling contents passed to setContents are
 * ignored.
 */
package shapes.content;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import shapes.content.ContentListener;
import keyframe.FloatKeyframeAnimation;
import animatable.AnimatableValue;
import model.TrimPathModel;
import layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, ContentListener  {
  public final boolean hidden;
  public final ShapeTrimPath.Type type;
  public final FloatKeyframeAnimation startAnimation;
  public final FloatKeyframeAnimation endAnimation;
  public final FloatKeyframeAnimation offsetAnimation;
  /**
   * Called in the order they were added; duplicates are not filtered, so a listener added twice is
   * notified twice.
   */
  public final ArrayList<ContentListener> listeners = new ArrayList<>();
  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

  }
  public TrimPathContent(BaseLayer layer, TrimPathModel trimPath) {
      hidden = trimPath.hidden;
      type = (ShapeTrimPath.Type) trimPath.type;

      startAnimation = (FloatKeyframeAnimation) trimPath.start.createAnimation();
      endAnimation = (FloatKeyframeAnimation) ((AnimatableValue) trimPath.end).createAnimation();
      offsetAnimation =  (FloatKeyframeAnimation) ((AnimatableValue) trimPath.offset).createAnimation();

      layer.addAnimation(startAnimation);
      layer.addAnimation(endAnimation);
      layer.addAnimation(offsetAnimation);

      startAnimation.addUpdateListener(this);
      endAnimation.addUpdateListener(this);
      offsetAnimation.addUpdateListener(this);

  }

  @Override
  public void onAnimationChanged() {
    // A change to the start, end or offset animation produces one call per listener.
    for (int i = 0; i < listeners.size(); i++) {
        listeners.get(i).onAnimationChanged();
    }
  }

  public void addListener(ContentListener listener) {
      listeners.add(listener);
  }
}
