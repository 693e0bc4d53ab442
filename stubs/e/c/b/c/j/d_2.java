// Stand-in for Google Play services' task completion listener (shrunk name).
package e.c.b.c.j;

public interface d_2<T> {
    void a(i<T> task);
}
