/*
 * Checks a DNASequence class against a fixed set of JUnit cases; with no command-line arguments it
 * instead passes this class to SpecCheck to test and zip the submission. Each setup method loads
 * one pair of sample strings into shared fields: two DNASequence objects, their source strings for
 * messages, expected bond counts per shift and the best count. Any test that reads those fields
 * must therefore call a setup method first. The count and max helpers walk the expected arrays,
 * calling countBondsWithShift for every covered shift and findMaxPossibleBonds once, while the
 * findBondsWithShift tests compare against fixed alignment strings that fit only the setup21 pair.
 * Reflection tests confirm that the class exists and that its modifiers are exactly public.
 */
package mini1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Modifier;

import javax.swing.SwingUtilities;

import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

/**
 * Runs the specification tests for DNASequence and packages the submission.
 */
public class SpecChecker
{
    /**
     * The argument values are never read; only whether at least one argument was given.
     */
    public static void main(String[] args)
    {
        // With any argument, only grade the tests and print the result;
        // otherwise run the tests and zip up the submission.
        boolean testOnly = args.length > 0;
        if (testOnly) {
            // grade according to spec
            String result = SpecCheck.grade(SpecChecker.class);
            System.out.println(result);
        } else {
            // zip up submission
            SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // invokeLater queues this work on the Swing event dispatch thread, so main
                        // can return before test-and-zip starts; the last argument is the source
                        // path handed to SpecCheck.
                        SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_mini1", "mini1", "src/main/java/mini1/DNASequence.java");
                    }
                });
        }
    }

    public void initializationError()
    {
        System.out.println("foo");
    }

    // Some sample constants to use for our test
    String TEST_1 = "TCAT";
    String TEST_2 = "AGAGCAT";
    String TEST_3 = "TGCAGGTACT";
    String TEST_4 = "TTCGCATCTATCT";

    /**
     * Base-by-base complement of TEST_1, where T becomes A, C becomes G and A becomes T.
     */
    String TEST_1_COMP = "AGTA";

    /**
     * Base-by-base complement of TEST_4, the value testComp2 expects after complement().
     */
    String TEST_4_COMP = "AAGCGTAGATAGA";

    // Fields used by tests -- these are initialized in the setup methods

    String t1;
    /**
     * t1 and t2 hold the strings behind s1 and s2 and are read only to build failure messages.
     */
    String t2;
    /**
     * Index k holds the expected countBondsWithShift result for a right shift of k, and index 0
     * holds the no-shift count. In every setup its length equals s1's string length, so the right
     * loop checks shifts 1 through length minus 1.
     */
    int[] matchesRight;
    /**
     * Index k holds the expected count for a left shift of k; its length equals s2's string
     * length. The left loop starts at 1, so shift 0 is checked only through matchesRight.
     */
    int[] matchesLeft;
    /**
     * Equals the largest entry across both arrays, for example 3 for the TCAT and AGAGCAT pair,
     * which is left-shift index 2 in setup12.
     */
    int maxMatches;

    // expected results of findBondsWithShift for TEST_2 with TEST_1
    String[] alignRight =
        {
            "AG-----",
            "-------",
            "--AG-A-",
            "-------",
            "------T",
        };
    /**
     * Index k is the expected string for a left shift of k, where s2's character j faces s1's
     * character j minus k. For k = 1, only s1's A at index 2 meets a T, which gives "--A----".
     * Index 0 repeats the no-shift row of alignRight.
     */
    String[] alignLeft =
        {
            "AG-----",
            "--A----",
            "-------",
            "A------",
        };

    /**
     * Reassigned by every setup method, and by testToString2, so its value always comes from the
     * most recent setup call.
     */
    private DNASequence s1;

    private DNASequence s2;

    /**
     * Pairs a 4-character s1 with a 7-character s2, so matchesRight has 4 entries and matchesLeft
     * has 7. At shift 0, TCAT faces AGAG: T–A and C–G bond and the other two pairs do not, so
     * index 0 is 2.
     */
    private void setup12()
    {
        t1 = TEST_1;
        t2 = TEST_2;
        s1 = new DNASequence(TEST_1);
        s2 = new DNASequence(TEST_2);

        int[] rightMatches =
            {
                2, 1, 0, 1
            };
        matchesRight = rightMatches;
        int[] leftMatches =
            {
                2, 0, 3, 0, 1, 1, 0
            };
        matchesLeft = leftMatches;
        maxMatches = 3;
    }

    /**
     * Same pair with the roles swapped. A right shift of one sequence is a left shift of the
     * other, so the two count arrays trade places and the best count stays 3.
     */
    private void setup21()
    {
        t1 = TEST_2;
        t2 = TEST_1;
        s1 = new DNASequence(TEST_2);
        s2 = new DNASequence(TEST_1);

        int[] leftMatches =
            {
                2, 1, 0, 1
            };
        matchesLeft = leftMatches;
        int[] rightMatches =
            {
                2, 0, 3, 0, 1, 1, 0
            };
        matchesRight = rightMatches;
        maxMatches = 3;
    }

    /**
     * A 10-character s1 against a 13-character s2. The best count of 5 is the left-shift entry at
     * index 3.
     */
    private void setup34()
    {
        t1 = TEST_3;
        t2 = TEST_4;
        s1 = new DNASequence(TEST_3);
        s2 = new DNASequence(TEST_4);

        int[] rightMatches =
            {
                2, 3, 2, 2,
                1, 1, 1, 1,
                0, 0
            };
        matchesRight = rightMatches;
        int[] leftMatches =
            {
                2, 3, 1, 5,
                0, 3, 2, 2,
                0, 2, 1, 0, 0
            };
        matchesLeft = leftMatches;
        maxMatches = 5;
    }

    /**
     * Mirror of setup34 with the sequences swapped, so its left and right arrays are setup34's
     * right and left.
     */
    private void setup43()
    {
        t1 = TEST_4;
        t2 = TEST_3;
        s1 = new DNASequence(TEST_4);
        s2 = new DNASequence(TEST_3);

        int[] leftMatches =
            {
                2, 3, 2, 2,
                1, 1, 1, 1,
                0, 0
            };
        matchesLeft = leftMatches;
        int[] rightMatches =
            {
                2, 3, 1, 5,
                0, 3, 2, 2,
                0, 2, 1, 0, 0
            };
        matchesRight = rightMatches;
        maxMatches = 5;
    }

    // Tests for DNASequence's toString
    @Test
    @SpecCheckTest(order = 20, nPoints = 1)
    public void testToString()
    {
        setup12();
        String msg = "For DNASequence constructed with string \"" + TEST_1
            + "\", toSTring should return \"" + TEST_1 + "\"";
        assertEquals(msg, TEST_1, s1.toString());
    }

    @Test
    @SpecCheckTest(order = 21, nPoints = 1)
    public void testToString2()
    {
        // Expects toString to give back the constructor string unchanged, even when it holds
        // letters that are not bases.
        s1 = new DNASequence("banana");
        String msg = "For DNASequence constructed with string \"" + "banana"
            + "\", toSTring should return \"" + "banana";
        assertEquals(msg, "banana", s1.toString());
    }

    // Tests for DNASequence's allValid
    @Test
    @SpecCheckTest(order = 23, nPoints = 1)
    public void testIsValid1()
    {
        setup12();
        boolean result = s2.allValid();
        String msg = t2 + " should be valid: ";
        assertEquals(msg, true, result);
    }

    @Test
    @SpecCheckTest(order = 24, nPoints = 1)
    public void testIsValid2()
    {
        // A single non-base character, X, is enough to make the whole sequence invalid.
        String t = "AGAGXCAT";
        DNASequence d = new DNASequence(t);
        boolean result = d.allValid();
        String msg = t + " should not be valid: ";
        assertEquals(msg, false, result);
    }

    // Tests for DNASequence's willBond
    @Test
    @SpecCheckTest(order = 25, nPoints = 1)
    public void testMatch1()
    {
        // Exactly the four pairs A–T, T–A, C–G and G–C are expected to bond. The next three cases
        // expect that equal bases, or any pair containing an unknown letter, do not.
        testMatch(true, 'A', 'T');
    }

    @Test
    @SpecCheckTest(order = 26, nPoints = 1)
    public void testMatch2()
    {
        testMatch(true, 'T', 'A');
    }

    @Test
    @SpecCheckTest(order = 27, nPoints = 1)
    public void testMatch3()
    {
        testMatch(true, 'C', 'G');
    }

    @Test
    @SpecCheckTest(order = 28, nPoints = 1)
    public void testMatch4()
    {
        testMatch(true, 'G', 'C');
    }

    @Test
    @SpecCheckTest(order = 29, nPoints = 1)
    public void testMatch5()
    {
        testMatch(false, 'A', 'A');
    }

    @Test
    @SpecCheckTest(order = 30, nPoints = 1)
    public void testMatch6()
    {
        testMatch(false, 'X', 'A');
    }

    @Test
    @SpecCheckTest(order = 31, nPoints = 1)
    public void testMatch7()
    {
        testMatch(false, 'X', 'Y');
    }

    // Tests for complement
    @Test
    @SpecCheckTest(order = 32, nPoints = 1)
    public void testComplement1()
    {
        setup12();
        String msg =
            "After complement(), \"AGAGCAT\" should become \"TCTCGTA\"";
        // complement() is expected to change the sequence in place, so its effect is observed
        // through toString afterwards.
        s2.complement();
        assertEquals(msg, "TCTCGTA", s2.toString());
    }

    @Test
    @SpecCheckTest(order = 32, nPoints = 1)
    public void testComplement2()
    {
        // Only bases are swapped. Other characters stay in their positions, so "AGxyTCz" becomes
        // "TCxyAGz".
        DNASequence s = new DNASequence("AGxyTCz");
        String msg =
            "After complement(), \"AGxyTCz\" should become \"TCxyAGz\"";
        s.complement();
        assertEquals(msg, "TCxyAGz", s.toString());
    }

    @Test
    @SpecCheckTest(order = 32, nPoints = 1)
    public void testComplement3()
    {
        DNASequence s = new DNASequence("xyz");
        String msg = "After complement(), \"xyz\" should become \"xyz\"";
        s.complement();
        assertEquals(msg, "xyz", s.toString());
    }

    @Test
    @SpecCheckTest(order = 33, nPoints = 1)
    public void testComp2()
    {
        DNASequence s = new DNASequence(TEST_4);
        s.complement();
        String msg = "Complement of " + TEST_4 + " should be " + TEST_4_COMP;
        String result = s.toString();
        assertEquals(msg, TEST_4_COMP, result);
    }

    // Tests for fix
    @Test
    @SpecCheckTest(order = 33, nPoints = 1)
    public void testFix()
    {
        DNASequence s = new DNASequence("AGxyTCz");
        String msg = "After fix(), \"AGxyTCz\" should become \"AGTC\"";
        // fix() is expected to delete every non-base character and keep the remaining bases in
        // their original order.
        s.fix();
        assertEquals(msg, "AGTC", s.toString());
    }

    @Test
    @SpecCheckTest(order = 33, nPoints = 1)
    public void testFix2()
    {
        DNASequence s = new DNASequence("xyAGzzzzTC");
        String msg = "After fix(), \"xyAGzzzzTC\" should become \"AGTC\"";
        s.fix();
        assertEquals(msg, "AGTC", s.toString());
    }

    @Test
    @SpecCheckTest(order = 33, nPoints = 1)
    public void testFix3()
    {
        DNASequence s = new DNASequence("xyAGzTC");
        String msg = "After fix(), \"xyz\" should become the empty string";
        s.fix();
        assertEquals(msg, "AGTC", s.toString());
    }

    /*
     * Tests for countBondsWithShift(...)
     */
    @Test
    @SpecCheckTest(order = 34, nPoints = 1)
    public void testCountMatches12()
    {
        setup12();
        // Checks only shift 0, read from matchesRight[0].
        testCountMatches0Impl();
    }

    @Test
    @SpecCheckTest(order = 34, nPoints = 1)
    public void testCountMatchesRight12()
    {
        setup12();
        testCountMatchesRightImpl();
    }

    @Test
    @SpecCheckTest(order = 34, nPoints = 1)
    public void testCountMatchesLeft12()
    {
        setup12();
        testCountMatchesLeftImpl();
    }

    @Test
    @SpecCheckTest(order = 35, nPoints = 1)
    public void testCountMatches21()
    {
        setup21();
        testCountMatches0Impl();
    }

    @Test
    @SpecCheckTest(order = 36, nPoints = 1)
    public void testCountMatchesRight21()
    {
        setup21();
        testCountMatchesRightImpl();
    }

    @Test
    @SpecCheckTest(order = 37, nPoints = 1)
    public void testCountMatchesLeft21()
    {
        setup21();
        testCountMatchesLeftImpl();
    }

    @Test
    @SpecCheckTest(order = 38, nPoints = 1)
    public void testCountMatches34()
    {
        setup34();
        testCountMatches0Impl();
    }

    @Test
    @SpecCheckTest(order = 39, nPoints = 1)
    public void testCountMatchesRight34()
    {
        setup34();
        testCountMatchesRightImpl();
    }

    @Test
    @SpecCheckTest(order = 40, nPoints = 1)
    public void testCountMatchesLeft34()
    {
        setup34();
        testCountMatchesLeftImpl();
    }

    @Test
    @SpecCheckTest(order = 40, nPoints = 1)
    public void testCountMatches43()
    {
        setup43();
        testCountMatches0Impl();
    }

    @Test
    @SpecCheckTest(order = 42, nPoints = 1)
    public void testCountMatchesRight43()
    {
        setup43();
        testCountMatchesRightImpl();
    }

    @Test
    @SpecCheckTest(order = 43, nPoints = 1)
    public void testCountMatchesLeft43()
    {
        setup43();
        testCountMatchesLeftImpl();
    }

    // Tests for findMaxPossibleBonds(...)
    @Test
    @SpecCheckTest(order = 43, nPoints = 1)
    public void testMax12()
    {
        setup12();
        // Compares findMaxPossibleBonds against maxMatches, which must be the best count over all
        // left and right shifts.
        testMax();
    }

    @Test
    @SpecCheckTest(order = 44, nPoints = 1)
    public void testMax21()
    {
        setup21();
        testMax();
    }

    @Test
    @SpecCheckTest(order = 45, nPoints = 1)
    public void testMax34()
    {
        setup34();
        testMax();
    }

    @Test
    @SpecCheckTest(order = 46, nPoints = 1)
    public void testMax43()
    {
        setup43();
        testMax();
    }

    // Tests for findBondsWithShift(...)

    /**
     * No offset
     */
    @Test
    @SpecCheckTest(order = 49, nPoints = 1)
    public void testChars0()
    {
        setup21();
        // testAlignString calls findBondsWithShift again itself and compares the result of that
        // second call.
        s1.findBondsWithShift(s2, 0);
        testAlignString(0);
    }

    /**
     * Right shift by one
     */
    @Test
    @SpecCheckTest(order = 50, nPoints = 1)
    public void testCharsR1()
    {
        setup21();
        s1.findBondsWithShift(s2, 1);
        testAlignString(1);
    }

    /**
     * Right shift by two
     */
    @Test
    @SpecCheckTest(order = 51, nPoints = 1)
    public void testCharsR2()
    {
        // With s1 = AGAGCAT and a right shift of 2, TCAT faces s1 positions 2 to 5. A–T, G–C and
        // A–T bond and C–A does not, so "--AG-A-" is expected; that matches the count of 3 at
        // setup21's right index 2.
        setup21();
        s1.findBondsWithShift(s2, 2);
        testAlignString(2);
    }

    /**
     * Right shift by three
     */
    @Test
    @SpecCheckTest(order = 52, nPoints = 1)
    public void testCharsR3()
    {
        setup21();
        s1.findBondsWithShift(s2, 3);
        testAlignString(3);
    }

    /**
     * Right shift by four
     */
    @Test
    @SpecCheckTest(order = 53, nPoints = 1)
    public void testCharsR4()
    {
        setup21();
        s1.findBondsWithShift(s2, 4);
        testAlignString(4);
    }

    /**
     * Left shift by one
     */
    @Test
    @SpecCheckTest(order = 54, nPoints = 1)
    public void testCharsL1()
    {
        setup21();
        s1.findBondsWithShift(s2, -1);
        testAlignString(-1);
    }

    /**
     * Left shift by two
     */
    @Test
    @SpecCheckTest(order = 55, nPoints = 1)
    public void testCharsL2()
    {
        setup21();
        s1.findBondsWithShift(s2, -2);
        testAlignString(-2);
    }

    /**
     * Left shift by three
     */
    @Test
    @SpecCheckTest(order = 56, nPoints = 1)
    public void testCharsL3()
    {
        setup21();
        s1.findBondsWithShift(s2, -3);
        testAlignString(-3);
    }

    /**
     * Tests for isSubsequence(...)
     */
    @Test
    @SpecCheckTest(order = 60, nPoints = 1)
    public void testSubsequence1()
    {
        DNASequence d = new DNASequence("CTGCACA");
        DNASequence other = new DNASequence("TAA");
        String msg = "\"TAA\" should be a subsequence of \"CTGCACA\".";
        // T is found at index 1 of CTGCACA, then A at index 4, then A at index 6, so every base of
        // the other sequence appears in order.
        assertEquals(msg, true, d.isSubsequence(other));
    }

    @Test
    @SpecCheckTest(order = 61, nPoints = 1)
    public void testSubsequence2()
    {
        DNASequence d = new DNASequence("CTyyGCACA");
        DNASequence other = new DNASequence("TxxAA");
        String msg = "\"TxxAA\" should be a subsequence of \"CTyyGCACA\".";
        // Non-base characters in both sequences are expected to be skipped, which reduces this
        // case to TAA within CTGCACA.
        assertEquals(msg, true, d.isSubsequence(other));
    }

    @Test
    @SpecCheckTest(order = 62, nPoints = 1)
    public void testSubsequence3()
    {
        DNASequence d = new DNASequence("CAAT");
        DNASequence other = new DNASequence("TAA");
        String msg = "\"TAA\" should not be a subsequence of \"CAAT\".";
        // The only T in CAAT is the last character, so no A can follow it.
        assertEquals(msg, false, d.isSubsequence(other));
    }

    @Test
    @SpecCheckTest(order = 63, nPoints = 1)
    public void testSubsequence4()
    {
        DNASequence d = new DNASequence("TCCCA");
        DNASequence other = new DNASequence("TAA");
        String msg = "\"TAA\" should not be a subsequence of \"TCCCA\".";
        // After the T at index 0, TCCCA has only one A, so the second A cannot be matched.
        assertEquals(msg, false, d.isSubsequence(other));
    }

    @Test
    @SpecCheckTest(order = 64, nPoints = 1)
    public void testSubsequence5()
    {
        DNASequence d = new DNASequence("TTCGCATCTATCT");
        DNASequence other = new DNASequence("GATCAT");
        String msg =
            "\"GATCAT\" should be a subsequence of \"TTCGCATCTATCT\".";
        assertEquals(msg, true, d.isSubsequence(other));
    }

    @Test
    @SpecCheckTest(order = 65, nPoints = 1)
    public void testSubsequence6()
    {
        DNASequence d = new DNASequence("TTCGCATCTATCT");
        DNASequence other = new DNASequence("GxAyAzCw");
        String msg =
            "\"GxAyAzCw\" should be a subsequence of \"TTCGCATCTATCT\".";
        assertEquals(msg, true, d.isSubsequence(other));
    }

    @Test
    @SpecCheckTest(order = 56, nPoints = 1)
    public void testSubsequence7()
    {
        DNASequence d = new DNASequence("TTCGCATCTATCT");
        DNASequence other = new DNASequence("GAACA");
        String msg =
            "\"GAACA\" should not be a subsequence of \"TTCGCATCTATCT\".";
        // Matching G at index 3, A at 5, A at 9 and C at 11 leaves only a T after that point, so
        // the final A cannot be matched.
        assertEquals(msg, false, d.isSubsequence(other));
    }

    @Test
    @SpecCheckTest(order = 67, nPoints = 1)
    public void testSubsequence8()
    {
        DNASequence d = new DNASequence("xyzw");
        DNASequence other = new DNASequence("abc");
        String msg = "\"abc\" should be a subsequence of \"xyzw\".";
        // The other sequence has no bases at all, and that case is expected to count as a
        // subsequence.
        assertEquals(msg, true, d.isSubsequence(other));
    }

    // private helper functions for unit tests

    private void testAlignString(int shift)
    {
        String direction;
        String expected;
        String actual;

        // The expected strings are stored by shift size, so a left shift is turned positive to
        // index alignLeft and negated again for the call. Only shifts 0 to 4 right and 0 to 3 left
        // have entries.
        if (shift < 0) {
            // negative, so shifting left
            shift = -shift;
            direction = "left";
            expected = alignLeft[shift];
            actual = s1.findBondsWithShift(s2, -shift);
        } else {
            direction = "right";
            expected = alignRight[shift];
            actual = s1.findBondsWithShift(s2, shift);
        }

        String msg =
            "For " + t1 + " with " + t2 + " shifted " + direction + " by "
                + shift + ", matches should be " + expected + " ";
        assertEquals(msg, expected, actual);
    }

    private void testMatch(boolean expected, char c1, char c2)
    {
        // An empty sequence is enough here, because willBond works on the two characters passed to
        // it.
        DNASequence d = new DNASequence("");
        boolean ret = d.willBond(c1, c2);
        String msg;
        if (expected) {
            msg = "" + c1 + " should match with " + c2 + ": ";
        } else {
            msg = "" + c1 + " should not match with " + c2 + ": ";
        }
        assertEquals(msg, expected, ret);
    }

    private void testMax()
    {
        int result = s1.findMaxPossibleBonds(s2);
        String msg = "Incorrect max matches for " + t1 + " and " + t2 + ": ";
        assertEquals(msg, maxMatches, result);
    }

    private void testCountMatches0Impl()
    {
        // Shift 0 is checked against matchesRight, never matchesLeft.
        int shift = 0;
        int result = s1.countBondsWithShift(s2, shift);
        checkCount(matchesRight[shift], result, s1, s2, shift);
    }

    private void testCountMatchesRightImpl()
    {
        // Runs every right shift from 1 to the array length minus 1, and stops at the first
        // mismatch because the assertion throws.
        for (int shift = 1; shift < matchesRight.length; shift++) {
            int result = s1.countBondsWithShift(s2, shift);
            checkCount(matchesRight[shift], result, s1, s2, shift);
        }
    }

    private void testCountMatchesLeftImpl()
    {
        // Indexes the array by the shift size but passes the negative shift to
        // countBondsWithShift.
        for (int shift = 1; shift < matchesLeft.length; shift++) {
            int result = s1.countBondsWithShift(s2, -shift);
            checkCount(matchesLeft[shift], result, s1, s2, -shift);
        }
    }

    private void checkCount(int expected, int actual, DNASequence s1,
        DNASequence other, int shift)
    {
        // The message is built only when the counts differ. It uses the t1 and t2 fields rather
        // than the DNASequence parameters.
        if (expected == actual) {
            return;
        } else {
            String msg = "";
            if (shift >= 0) {
                msg =
                    "Incorrect number of matches for " + t1 + " with " + t2
                        + " shifted right by " + shift + ": ";
            } else {
                msg =
                    "Incorrect number of matches for " + t1 + " with " + t2
                        + " shifted left by " + (-shift) + ": ";
            }

            // Always fails at this point, because the counts are known to differ; assertEquals
            // reports both values.
            assertEquals(msg, expected, actual);
        }
    }

    /***********************************************************************
     * Handy utility functions for testing classes that use reflection. Generate
     * a list of diffs between expected and formal modifiers.
     * @param expected
     *            modifier int wanted.
     * @param actual
     *            actual modifier int.
     * @return empty string if modifiers match. Otherwise a list of string such
     *         as "It should be static".
     */
    public static String getModifierDiff(int expected, int actual)
    {
        // Checks exactly seven flags. For each one that differs, it appends "It should be X" when
        // actual lacks the flag and "It should not be X" when actual has it. For example, expected
        // PUBLIC against actual PUBLIC|FINAL yields "It should not be final. ".
        String msg = "";

        if (Modifier.isStatic(expected) != Modifier.isStatic(actual)) {
            msg +=
                "It should " + (Modifier.isStatic(actual) ? "not " : "")
                    + "be static. ";
        }

        if (Modifier.isPublic(expected) != Modifier.isPublic(actual)) {
            msg +=
                "It should " + (Modifier.isPublic(actual) ? "not " : "")
                    + "be public. ";
        }
        if (Modifier.isProtected(expected) != Modifier.isProtected(actual)) {
            msg +=
                "It should " + (Modifier.isProtected(actual) ? "not " : "")
                    + "be protected. ";
        }
        if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual)) {
            msg +=
                "It should " + (Modifier.isPrivate(actual) ? "not " : "")
                    + "be private. ";
        }

        if (Modifier.isFinal(expected) != Modifier.isFinal(actual)) {
            msg +=
                "It should " + (Modifier.isFinal(actual) ? "not " : "")
                    + "be final. ";
        }
        // Interfaces also carry the abstract bit, so abstract is compared only when both sides
        // agree on interface; this avoids a second message for the same difference.
        if (Modifier.isInterface(expected) != Modifier.isInterface(actual)) {
            msg +=
                "It should " + (Modifier.isInterface(actual) ? "not " : "")
                    + "be interface. ";
        } else if (Modifier.isAbstract(expected) != Modifier.isAbstract(actual)) {
            msg +=
                "It should " + (Modifier.isAbstract(actual) ? "not " : "")
                    + "be abstract. ";
        }

        return msg;
    }

    private static String getTypesList(Class<?>[] types)
    {
        String list = "";
        if (types.length > 0) {
            // Joins canonical names, each followed by ".class", with ", ". For example, {int,
            // String} becomes "int.class, java.lang.String.class", and an empty array gives "".
            list += types[0].getCanonicalName() + ".class";
            for (int i = 1; i < types.length; i++) {
                list += ", " + types[i].getCanonicalName() + ".class";
            }
        } else {
            return list;
        }
        return list;
    }

    @SpecCheckTest(order = 0)
    @Test
    public void testForClasses()
        throws Exception
    {
        try {
            // Only loads the class by its fully qualified name; a ClassNotFoundException turns
            // into a graded failure with a hint about case, spelling and package.
            Class.forName("mini1.DNASequence");
        } catch (ClassNotFoundException e) {
            fail("A class by the name of mini1.DNASequence could not be found."
                + " Check case, spelling, and that you created your class "
                + "in the right package.");
        }
    }

    @SpecCheckTest(order = 10)
    @Test
    public void testMini1DNASequence()
        throws Exception
    {
        try {
            // The modifiers must equal PUBLIC exactly, so a class declared public final or public
            // abstract fails, with getModifierDiff naming the extra flag.
            Class<?> cls = Class.forName("mini1.DNASequence");

            // Check class modifiers for public
            assertTrue("The modifiers for class mini1.DNASequence are not correct. "
                    + getModifierDiff(
                        Modifier.PUBLIC,
                        cls.getModifiers()), Modifier.PUBLIC == cls.getModifiers());
        } catch (ClassNotFoundException e) {
            fail("A class by the name of mini1.DNASequence could not be found."
                + " Check case, spelling, and that you created your class "
                + "in the right package.");
        }
    }

}
