package speccheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules of SpecCheck.grade: run order, failures, points, and a class
 * that JUnit cannot set up.
 */
public class GradeTest
{
    /**
     * Spec tests whose order is neither their names' order nor JUnit's own.
     */
    public static class Mixed
    {
        /**
         * Fails last.
         */
        @Test
        @SpecCheckTest(order = 2, nPoints = 4)
        public void a()
        {
            // Each failure's message follows its method name in the report.
            throw new AssertionError("a broke");
        }

        /**
         * Fails second, by name.
         */
        @Test
        @SpecCheckTest(order = 1, nPoints = 2)
        public void b()
        {
            throw new AssertionError("b broke");
        }

        /**
         * Fails first, by name.
         */
        @Test
        @SpecCheckTest(order = 1, nPoints = 1)
        public void ab()
        {
            throw new AssertionError("ab broke");
        }

        /**
         * Passes, for three points.
         */
        @Test
        @SpecCheckTest(order = 0, nPoints = 3)
        public void c()
        {
        }

        /**
         * Passes, for no points.
         */
        @Test
        @SpecCheckTest(order = 0)
        public void d()
        {
        }

        /**
         * Fails after every spec test, for no points: it has no @SpecCheckTest.
         */
        @Test
        public void plain()
        {
            throw new AssertionError("plain broke");
        }
    }

    /**
     * A class that JUnit cannot set up: a test takes a parameter.
     */
    public static class Broken
    {
        /**
         * Not a valid JUnit test.
         */
        @Test
        @SpecCheckTest(order = 0, nPoints = 5)
        public void takesArgument(int x)
        {
        }
    }

    /**
     * Failures come in spec order, ties by name, then tests without the
     * annotation; only passed spec tests earn points.
     */
    @Test
    public void failuresInSpecOrderWithPointsOfPassedTests()
    {
        // Order 0 runs c and d, which pass for 3 + 0 points. Order 1 runs ab before b by name,
        // then order 2 runs a, and plain runs last. Possible is 4 + 2 + 1 + 3 + 0 = 10, and 2 of
        // the 6 tests pass.
        assertEquals("FAILED ab: ab broke\nFAILED b: b broke\nFAILED a: a broke\n"
            + "FAILED plain: plain broke\nPoints: 3 of 10\nTests passed: 2 of 6", SpecCheck.grade(Mixed.class));
    }

    /**
     * A class JUnit cannot set up fails as initializationError, with its message.
     */
    @Test
    public void initializationErrorIsAFailedTest()
    {
        // takesArgument never runs, yet its 5 points count as possible; the single run is the
        // initializationError.
        String text = SpecCheck.grade(Broken.class);
        assertTrue(text, text.startsWith("FAILED initializationError: "));
        // This is JUnit's own wording for a test method that takes parameters.
        assertTrue(text, text.contains("Method takesArgument should have no parameters"));
        assertTrue(text, text.endsWith("\nPoints: 0 of 5\nTests passed: 0 of 1"));
    }
}
