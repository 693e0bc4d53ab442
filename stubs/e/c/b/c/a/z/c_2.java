// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (shrunk name).
package e.c.b.c.a.z;

public interface c_2 {
    void a(b status);
}
