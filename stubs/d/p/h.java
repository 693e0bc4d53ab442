// Stand-in for AndroidX Lifecycle's LifecycleObserver (shrunk name): marks a class that observes a lifecycle.
package d.p;

public interface h {
}
