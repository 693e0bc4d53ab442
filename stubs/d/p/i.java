// Stand-in for AndroidX Lifecycle's LifecycleOwner (shrunk name).
package d.p;

public interface i {
    e_2 getLifecycle();
}
