// Stand-in for Kotlin's Function0 under its shrunk name: a function without arguments.
package a.v.b;

public interface a_2<R> {
    R b();
}
