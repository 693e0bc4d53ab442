// Stand-in for AndroidX Lifecycle's MethodCallsLogger (shrunk name): records which observer methods ran in one dispatch.
package d.p;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final Map<String, Integer> a = new HashMap<>();
}
