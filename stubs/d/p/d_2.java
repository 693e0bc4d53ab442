// Stand-in for AndroidX Lifecycle's GeneratedAdapter (shrunk name): passes lifecycle events to an observer's methods.
package d.p;

public interface d_2 {
    void a(i owner, e_2.a_2 event, boolean onAny, n logger);
}
