package app.ui.curved;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Carves a circular cradle, sized from fabSize and cutoutWidth, into a straight edge; edgeOffset
 * shifts it from the given center.
 */
public class CurvedEdgeTreatment extends EdgeTreatment {
    /**
     * At 0, its default, no cradle is produced.
     */
    public float cutoutWidth;

    public float fabSize;
    public float horizontalOffset;
    public float cradleVerticalOffset;
    public float edgeOffset;

    public CurvedEdgeTreatment(float fabSize, float horizontalOffset,
                               float cradleVerticalOffset) {
        this.fabSize = fabSize;
        this.horizontalOffset = horizontalOffset;
        this.cradleVerticalOffset = cradleVerticalOffset;

        // This check runs after the fields are assigned; 0 is accepted.
        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }

        this.edgeOffset = 0F;

    }

    @Override
    public void getEdgePath(float length, float center, float interpolation,
                  ShapePath shapePath) {

        if (cutoutWidth == 0) {
            shapePath.lineTo(length, 0);
            return;
        }

        // width of fab
        float diameter = fabSize * 2;

        // add width of cutout to diameter
        float cutoutSize = (diameter + cutoutWidth);

        // get half of that for calculations
        float cutoutRadius = cutoutSize / 2F;

        // margin around the cutout, scaled by interpolation
        float cutoutMargin = horizontalOffset * interpolation;

        // horizontal center of the cradle
        float cradleLeft = center + edgeOffset;

        // cradle depth, interpolated between cutoutRadius and cradleVerticalOffset
        float cradleDepth = cradleVerticalOffset * interpolation + (1f - interpolation) * cutoutRadius;

        // Example: fabSize 28 and cutoutWidth 8 give cutoutRadius 32. With interpolation 1 and
        // cradleVerticalOffset 16, cradleDepth is 16 and the ratio is 0.5. At interpolation 0,
        // cradleDepth equals cutoutRadius and the ratio is 1.
        float cutoutRatio = cradleDepth / cutoutRadius;

        // Depth at or beyond the radius would make the square root below non-positive, so the edge
        // stays straight.
        if (cutoutRatio >= 1.0f) {
            shapePath.lineTo(length, 0);
            return;
        }

        // outer circle (radius includes cutoutMargin)
        float radius1 = cutoutRadius + cutoutMargin;

        // inner curve-depth of outer circle (corresponds to cradleDepth)
        float depth1 = cradleDepth + cutoutMargin;

        // half of chord (broken line from one side of the cradle to the otherone)
        float halfChord = (float) Math.sqrt((radius1 * radius1) - (depth1 * depth1));

        // half angle between this cradle-path and horizontal axis
        float horizontalAngle = (float) Math.toDegrees((Math.atan(halfChord / depth1)));

        // half angle between vertical axis and same cradle-path
        float verticalAngle = 90.0f - horizontalAngle;

        // Example: margin 8, radius1 40, depth1 24 give halfChord 32, so the cradle spans center
        // ±32 and horizontalAngle is about 53.13°.
        float left = cradleLeft - halfChord;
        float right = cradleLeft + halfChord;


        // draw path to cradle
        shapePath.lineTo(left, 0);

        float box = cutoutMargin * 2F;

        // rounded corner on the left edge of the cradle
        shapePath.addArc(left - cutoutMargin,0, left + cutoutMargin,box,  270, horizontalAngle);
        // arc along the bottom of the cradle
        shapePath.addArc(cradleLeft - cutoutRadius, -cutoutRadius - cradleDepth, cradleLeft + cutoutRadius, cutoutRadius - cradleDepth,
                180F - verticalAngle, verticalAngle * 2 - 180F);
        // rounded corner on the right edge of the cradle
        shapePath.addArc(right - cutoutMargin,0, right + cutoutMargin,box,  270 - horizontalAngle, horizontalAngle);
        // draw path to right edge
        shapePath.lineTo(length, 0);
    }
}
