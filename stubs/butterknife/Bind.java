// Stand-in for ButterKnife 7's @Bind (butterknife): the field annotation only; 7.x can't share a class path with 8.8.1.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/** Marks a field bound to the view with this id; the binding is done by a hand-written *_ViewBinding. */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
