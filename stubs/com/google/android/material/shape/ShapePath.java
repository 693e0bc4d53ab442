// Stand-in for Material's ShapePath: records lines and arcs into an android.graphics.Path.
package com.google.android.material.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class ShapePath {

    /** The recorded outline; it starts at (0, 0). */
    public final Path path = new Path();

    public ShapePath() {
        path.moveTo(0, 0);
    }

    /** Adds a line from the current point to (x, y). */
    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    /** Adds an arc of the oval bounded by left, top, right, bottom, joined by a line to the current point. */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
    }
}
