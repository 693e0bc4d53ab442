// Stand-in for AndroidX's Fragment: the platform Fragment under the AndroidX name.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
