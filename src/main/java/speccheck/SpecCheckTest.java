package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a spec test with its place in the run and the points it is worth.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest
{
    /**
     * Where the test runs: lower first, ties by method name.
     */
    int order();

    /**
     * The points the test earns when it passes.
     */
    int nPoints() default 0;
}
