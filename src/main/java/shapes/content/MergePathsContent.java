/*
 * Supplies a Path built from a keyframed path animation and caches it until the animation reports
 * a change. The constructor adds the animation to the layer and listens to it. setContents sorts
 * earlier sibling contents: simultaneous trim paths go into a trim collector, and shape contents
 * go to the animation as modifiers. getPath rebuilds lazily from the animation value.
 */
package shapes.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import shapes.content.ContentListener;
import keyframe.PathKeyframeAnimation;
import model.MergePaths;
import layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class MergePathsContent implements PathProvider, ContentListener {

  public final boolean mergePaths;
  public final LottieDrawable lottieDrawable;
  public final Path path = new Path();
  public final PathKeyframeAnimation pathAnimation;

  public final TrimPathsCollector
          trimPaths = new TrimPathsCollector(0);

  /**
   * True means path already holds the current result; onAnimationChanged clears it to force a
   * rebuild.
   */
  public boolean pathDirty;

  public MergePathsContent(
          LottieDrawable lottieDrawable,
          BaseLayer layer,
          MergePaths mergePaths
  ) {

    // Copied from the model's hidden flag; when true, getPath returns an empty path.
    this.mergePaths = mergePaths.hidden;
    this.lottieDrawable = lottieDrawable;
    pathAnimation = new PathKeyframeAnimation((List) mergePaths.shape.keyframes);
    layer.addAnimation(pathAnimation);
    pathAnimation.addUpdateListener(this);
  }


  @Override
  public void onAnimationChanged() {
    // Clearing the flag makes the next getPath rebuild, and invalidateSelf asks the drawable to
    // redraw.
    pathDirty = false;
    lottieDrawable.invalidateSelf();

  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

    // Stays null when no ShapeContent comes before this one, so shapeModifiers becomes null, not
    // an empty list.
    List<ShapeContent> pathGroups = null;
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent
              && ((TrimPathContent) content).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        TrimPathContent trimPath = (TrimPathContent) content;
        trimPaths.contents.add(trimPath);
        trimPath.addListener(this);
      } else if (content instanceof ShapeContent) {
        if (pathGroups == null) {
          pathGroups = new ArrayList<>();
        }
        pathGroups.add((ShapeContent) content);
      }
    }
    pathAnimation.shapeModifiers = pathGroups;

  }


  @Override
  public Path getPath() {
    if (pathDirty) {
      return path;
    }
    path.reset();

    // The path stays empty after reset but is still marked current, so later calls skip work until
    // the next change.
    if (mergePaths) {
      pathDirty = true;
      return path;
    }
    Path pathFromAnimation = (Path) pathAnimation.getValue();
    // A null animation value returns the empty path without marking it current, so the next call
    // tries again.
    if (pathFromAnimation == null) {
      return path;
    }
    path.set(pathFromAnimation);
    path.setFillType(Path.FillType.EVEN_ODD);

    // Trims run on the copied path, after the even-odd fill type is set.
    trimPaths.apply(path);

    pathDirty = true;
    return path;
  }
}
