// Stand-in for AndroidX Lifecycle's OnLifecycleEvent annotation (shrunk name): the event a method observes.
package d.p;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface q {
    e_2.a_2 value();
}
