// Stand-in for Material's ShapePath (shrunk name): records lines and arcs into an android.graphics.Path.
package e.c.b.d.p;

import android.graphics.Path;
import android.graphics.RectF;

public class f_2 {

    /** The recorded outline; it starts at (0, 0). */
    public final Path path = new Path();

    public f_2() {
        path.moveTo(0, 0);
    }

    /** Adds a line from the current point to (x, y). */
    public void c(float x, float y) {
        path.lineTo(x, y);
    }

    /** Adds an arc of the oval bounded by left, top, right, bottom, joined by a line to the current point. */
    public void a(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
    }
}
