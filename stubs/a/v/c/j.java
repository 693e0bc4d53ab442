// Stand-in for Kotlin's Lambda base class under its shrunk name; the arity is not kept, as nothing reads it.
package a.v.c;

public abstract class j {
    public j(int arity) {
    }
}
