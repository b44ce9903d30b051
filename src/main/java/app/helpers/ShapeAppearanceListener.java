package app.helpers;

/** Callback for a view to receive a {@link ShapeAppearanceModel}. */
public interface ShapeAppearanceListener {
  /**
   * Receives the model the view should apply.
   */
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
