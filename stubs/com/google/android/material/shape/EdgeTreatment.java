// Stand-in for Material's EdgeTreatment: by default an edge is a straight line.
package com.google.android.material.shape;

public class EdgeTreatment {

    /** Draws an edge of the given length into shapePath, starting at (0, 0) and ending at (length, 0). */
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }
}
