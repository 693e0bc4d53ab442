/*
 * Wraps a stored object as a zero-argument Kotlin function that returns it as a g0 when invoked.
 */
package unnamed;

import a.a.a.a.t0.b.g0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DescriptorHolder extends Lambda implements Function0 {

    public final int kind;
    public final Object value;

    // Kinds 0 and 1 both yield the held descriptor; any other kind fails.
    @Override
    public final Object invoke() {
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The cast runs only at invocation, so a non-g0 value fails here, not in the
            // constructor.
            return (g0) value;
        } else {
            return (g0) value;
        }
    }

    public DescriptorHolder(int i, Object obj) {
        // Arity 0 matches Function0.
        super(0);
        kind = i;
        value = obj;
    }
}
