package app.helpers;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Callback for a view to receive a {@link ShapeAppearanceModel}. */
public interface ShapeAppearanceListener {
  /**
   * Receives the model the view should apply.
   */
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
