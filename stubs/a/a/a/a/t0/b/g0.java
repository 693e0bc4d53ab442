// Stand-in for a Kotlin reflection descriptor type under its shrunk name; nothing calls it.
package a.a.a.a.t0.b;

public interface g0 {
}
