/*
 * Builds the outline of a rectangle with treated corners and edges into a caller's Path. When a
 * TaggedDelegate is given, it also stores shadow operations in the ShadowRecorder held as its
 * target. The first pass handles the four corners clockwise from top-right. For each, the side's
 * EdgeTreatment fills the corner ShapePath using the corner treatment's length, and the pass
 * builds a corner matrix that moves the path to the rectangle corner and rotates it by 90 degrees
 * per step, plus an edge matrix at the corner's mapped end. The second pass joins corners with
 * straight edges. Edges that overlap a corner go into a separate path that is merged by union. All
 * scratch paths and arrays are fields, so one instance must not build two shapes at once.
 */
package app.helpers;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.delegate.TaggedDelegate;
import app.shape.EdgeTreatment;

import java.util.ArrayList;

public final class ShapePathBuilder {
    /**
     * Index 0 is top-right, 1 bottom-right, 2 bottom-left and 3 top-left. The matrix arrays use
     * the same indexes.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path rectPath = new Path();
    /**
     * Reused for every edge and reset before each one.
     */
    public final ShapePath edgeShadowPath = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] mappedPoints = new float[2];
    public final Path cornerPath = new Path();
    public final Path overlapPath = new Path();
    /**
     * The constructor sets it to true, so the overlap test always runs.
     */
    public final boolean overlapEnabled;

    public ShapePathBuilder() {
        overlapEnabled = true;
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new ShapePath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    public final void buildShapePath(ShapeAppearanceModel shapeAppearanceModel, float f, RectF rectf, TaggedDelegate taggedDelegate, Path path) {
        int i = 0;
        // The output path is rewound first, so any earlier content is discarded.
        path.rewind();
        Path edgePath = this.edgePath;
        edgePath.rewind();
        Path path2 = this.rectPath;
        path2.rewind();
        // The plain rectangle is later subtracted from edge paths that overlap a corner.
        path2.addRect(rectf, Path.Direction.CW);
        int i2 = 0;
        while (true) {
            CornerTreatment cornerTreatment = null;
            if (i2 < 4) {
                if (i2 == 1) {
                    cornerTreatment = shapeAppearanceModel.bottomRightCorner;
                } else if (i2 == 2) {
                    cornerTreatment = shapeAppearanceModel.bottomLeftCorner;
                } else if (i2 == 3) {
                    cornerTreatment = shapeAppearanceModel.topLeftCorner;
                } else {
                    cornerTreatment = shapeAppearanceModel.topRightCorner;
                }
                // The top edge is the default, used for index 0.
                EdgeTreatment edgeTreatment = shapeAppearanceModel.topEdge;
                if (i2 == 1) {
                    edgeTreatment = shapeAppearanceModel.rightEdge;
                } else if (i2 == 2) {
                    edgeTreatment = shapeAppearanceModel.bottomEdge;
                } else if (i2 == 3) {
                    edgeTreatment = shapeAppearanceModel.leftEdge;
                }
                ShapePath shapePath = cornerPaths[i2];
                // getClass fails with NullPointerException if the model lacks this edge.
                edgeTreatment.getClass();
                edgeTreatment.getEdgePath(shapePath, f, cornerTreatment.getCornerLength(rectf));
                // Rotation per index: 0 gives 90, 1 gives 180, 2 gives 270, and 3 wraps to 0.
                float f2 = ((i2 + 1) % 4) * 90;
                cornerMatrices[i2].reset();
                PointF pointF = tempPoint;
                if (i2 == 1) {
                    pointF.set(rectf.right, rectf.bottom);
                } else if (i2 == 2) {
                    pointF.set(rectf.left, rectf.bottom);
                } else if (i2 == 3) {
                    pointF.set(rectf.left, rectf.top);
                } else {
                    pointF.set(rectf.right, rectf.top);
                }
                cornerMatrices[i2].setTranslate(pointF.x, pointF.y);
                // preRotate acts before the translation, so local corner points rotate about the
                // origin and then move to the rectangle corner.
                cornerMatrices[i2].preRotate(f2);
                float[] fArr = tempPoints;
                ShapePath shapePath2 = cornerPaths[i2];
                fArr[0] = shapePath2.endX;
                fArr[1] = shapePath2.endY;
                cornerMatrices[i2].mapPoints(fArr);
                edgeMatrices[i2].reset();
                // Each edge starts at the mapped end of its corner, with the same rotation.
                edgeMatrices[i2].setTranslate(fArr[0], fArr[1]);
                edgeMatrices[i2].preRotate(f2);
                i2++;
            } else {
                while (true) {
                    if (i >= 4) {
                        break;
                    }
                    float[] fArr2 = tempPoints;
                    ShapePath shapePath3 = cornerPaths[i];
                    fArr2[0] = shapePath3.startX;
                    fArr2[1] = shapePath3.startY;
                    cornerMatrices[i].mapPoints(fArr2);
                    // The first corner opens the contour. Later corners are joined by a line from
                    // where the previous edge ended.
                    if (i == 0) {
                        path.moveTo(fArr2[0], fArr2[1]);
                    } else {
                        path.lineTo(fArr2[0], fArr2[1]);
                    }
                    cornerPaths[i].applyToPath(cornerMatrices[i], path);
                    if (taggedDelegate != null) {
                        ShapePath shapePath4 = cornerPaths[i];
                        Matrix matrix = cornerMatrices[i];
                        ShadowRecorder shadowRecorder = (ShadowRecorder) taggedDelegate.target;
                        // Corner i clears recorder flag i and edge i clears flag i + 4. The matrix
                        // and operation list are copied, so later reuse of these fields does not
                        // change the recorded shadows.
                        shadowRecorder.flags.set(i, false);
                        // The final turn toward the corner's end angle is added before the shadow
                        // operations are copied.
                        shapePath4.addEdgeShadow(shapePath4.endAngle);
                        Matrix matrix2 = new Matrix(matrix);
                        ArrayList arrayList = new ArrayList(shapePath4.shadowOperations);
                        ShadowOperation shadowOperation = new ShadowOperation(arrayList, matrix2);
                        shadowRecorder.cornerOps[i] = shadowOperation;
                    }
                    int i3 = i + 1;
                    // Index of the next corner, wrapping from 3 back to 0.
                    int i4 = i3 % 4;
                    float[] fArr3 = tempPoints;
                    ShapePath shapePath5 = cornerPaths[i];
                    fArr3[0] = shapePath5.endX;
                    fArr3[1] = shapePath5.endY;
                    cornerMatrices[i].mapPoints(fArr3);
                    float[] fArr4 = mappedPoints;
                    ShapePath shapePath6 = cornerPaths[i4];
                    fArr4[0] = shapePath6.startX;
                    fArr4[1] = shapePath6.startY;
                    cornerMatrices[i4].mapPoints(fArr4);
                    // Edge length between the end of this corner and the start of the next one
                    float max = Math.max(((float) Math.hypot(fArr3[0] - fArr4[0], fArr3[1] - fArr4[1])) - 1.0E-3f, 0.0f);
                    float[] fArr5 = tempPoints;
                    ShapePath shapePath7 = cornerPaths[i];
                    fArr5[0] = shapePath7.endX;
                    fArr5[1] = shapePath7.endY;
                    cornerMatrices[i].mapPoints(fArr5);
                    float abs = (i == 1 || i == 3) ? Math.abs(rectf.centerX() - fArr5[0]) : Math.abs(rectf.centerY() - fArr5[1]);
                    ShapePath shapePath8 = edgeShadowPath;
                    // Each edge is a single line of that length along the local x axis, which the
                    // edge matrix positions and rotates.
                    shapePath8.reset(0.0f, 270.0f, 0.0f);
                    (i != 1 ? i != 2 ? i != 3 ? shapeAppearanceModel.rightEdgeShadow : shapeAppearanceModel.topEdgeShadow
                            : shapeAppearanceModel.leftEdgeShadow : shapeAppearanceModel.bottomEdgeShadow).getClass();
                    shapePath8.lineTo(max, 0.0f);
                    Path path3 = cornerPath;
                    path3.reset();
                    shapePath8.applyToPath(edgeMatrices[i], path3);
                    // Edges that overlap a corner are drawn separately and merged afterwards
                    if (overlapEnabled && (isPathIntersectingCorner(path3, i) || isPathIntersectingCorner(path3, i4))) {
                        path3.op(path3, path2, Path.Op.DIFFERENCE);
                        float[] fArr6 = tempPoints;
                        fArr6[0] = shapePath8.startX;
                        fArr6[1] = shapePath8.startY;
                        edgeMatrices[i].mapPoints(fArr6);
                        // An overlapping edge starts its own subpath in edgePath. A
                        // non-overlapping edge continues the main contour.
                        edgePath.moveTo(fArr6[0], fArr6[1]);
                        shapePath8.applyToPath(edgeMatrices[i], edgePath);
                    } else {
                        shapePath8.applyToPath(edgeMatrices[i], path);
                    }
                    if (taggedDelegate != null) {
                        Matrix matrix3 = edgeMatrices[i];
                        ShadowRecorder shadowRecorder2 = (ShadowRecorder) taggedDelegate.target;
                        shadowRecorder2.flags.set(i + 4, false);
                        shapePath8.addEdgeShadow(shapePath8.endAngle);
                        Matrix matrix4 = new Matrix(matrix3);
                        ArrayList arrayList2 = new ArrayList(shapePath8.shadowOperations);
                        ShadowOperation shadowOperation2 = new ShadowOperation(arrayList2, matrix4);
                        shadowRecorder2.edgeOps[i] = shadowOperation2;
                    }
                    i = i3;
                }
                path.close();
                edgePath.close();
                // Only a non-empty overlap path is merged into the result, by union.
                if (!edgePath.isEmpty()) {
                    path.op(edgePath, Path.Op.UNION);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Maps corner i into overlapPath and intersects the given path with it in place, replacing the
     * caller's path with the intersection. Returns true whenever the intersection's bounds have
     * positive width and height.
     */
    public final boolean isPathIntersectingCorner(Path path, int i) {
        Path path2 = overlapPath;
        path2.reset();
        cornerPaths[i].applyToPath(cornerMatrices[i], path2);
        RectF rectf = new RectF();
        path.computeBounds(rectf, true);
        path2.computeBounds(rectf, true);
        path.op(path2, Path.Op.INTERSECT);
        path.computeBounds(rectf, true);
        return !rectf.isEmpty() || (rectf.width() > 1.0f && rectf.height() > 1.0f);
    }
}
