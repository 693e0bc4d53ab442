// Stand-in for Material's EdgeTreatment (shrunk name): by default an edge is a straight line.
package e.c.b.d.p;

public class a_2 {

    /** Draws an edge of the given length into shapePath, starting at (0, 0) and ending at (length, 0). */
    public void a(float length, float center, float interpolation, f_2 shapePath) {
        shapePath.c(length, 0);
    }
}
