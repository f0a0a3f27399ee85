package mini1;

/**
 * A sequence of DNA bases (A, C, G, T), which may also hold other characters.
 */
public class DNASequence
{
    /**
     * The characters of this sequence.
     */
    private String seq;

    /**
     * Constructs a sequence holding the given characters, whatever they are.
     * @param s
     *            the characters of the sequence
     */
    public DNASequence(String s)
    {
        // Nothing is checked here: with a null s, every method but toString throws when it reads
        // seq.
        seq = s;
    }

    /**
     * Returns the characters of this sequence as they stand.
     * @return this sequence as a string
     */
    @Override
    public String toString()
    {
        return seq;
    }

    /**
     * Tells whether every character of this sequence is one of A, C, G, T.
     * @return true when all characters are valid bases
     */
    public boolean allValid()
    {
        for (int i = 0; i < seq.length(); i++) {
            if (!isValid(seq.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tells whether two bases bond: A with T and C with G, either way round.
     * @param c1
     *            one base
     * @param c2
     *            the other base
     * @return true for the pairs A-T, T-A, C-G and G-C only
     */
    public boolean willBond(char c1, char c2)
    {
        // The isValid check is needed because complementOf returns a non-base unchanged. Without
        // it, willBond('X', 'X') would be true.
        return isValid(c1) && complementOf(c1) == c2;
    }

    /**
     * Replaces each base by the one it bonds with; other characters stay.
     */
    public void complement()
    {
        String result = "";
        for (int i = 0; i < seq.length(); i++) {
            result += complementOf(seq.charAt(i));
        }
        seq = result;
    }

    /**
     * Removes every character that is not A, C, G or T.
     */
    public void fix()
    {
        String result = "";
        for (int i = 0; i < seq.length(); i++) {
            if (isValid(seq.charAt(i))) {
                result += seq.charAt(i);
            }
        }
        seq = result;
    }

    /**
     * Counts the positions where this sequence bonds with other, other being
     * shifted right by shift (left where shift is negative).
     * @param other
     *            the sequence to line up against this one
     * @param shift
     *            how far other is shifted right
     * @return the number of positions i where this[i] bonds with
     *         other[i - shift]
     */
    public int countBondsWithShift(DNASequence other, int shift)
    {
        int count = 0;
        for (int i = 0; i < seq.length(); i++) {
            if (bondsAt(other, shift, i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows where this sequence bonds with other, other being shifted right
     * by shift (left where shift is negative).
     * @param other
     *            the sequence to line up against this one
     * @param shift
     *            how far other is shifted right
     * @return a string as long as this sequence, holding this[i] where it
     *         bonds and '-' elsewhere
     */
    public String findBondsWithShift(DNASequence other, int shift)
    {
        String result = "";
        for (int i = 0; i < seq.length(); i++) {
            if (bondsAt(other, shift, i)) {
                result += seq.charAt(i);
            } else {
                result += '-';
            }
        }
        return result;
    }

    /**
     * Finds the most bonds over every shift at which the two sequences
     * overlap.
     * @param other
     *            the sequence to line up against this one
     * @return the largest count of bonds at any overlapping shift
     */
    public int findMaxPossibleBonds(DNASequence other)
    {
        int max = 0;
        // These are exactly the shifts that overlap by at least one position. For lengths 4 and 4
        // they are -3 to 3, seven shifts. When either sequence is empty no shift runs and the
        // result is 0.
        for (int shift = 1 - other.seq.length(); shift < seq.length(); shift++) {
            max = Math.max(max, countBondsWithShift(other, shift));
        }
        return max;
    }

    /**
     * Tells whether the valid characters of other appear in this sequence in
     * the same order, not necessarily side by side.
     * @param other
     *            the sequence to look for
     * @return true when other's bases are a subsequence of this one
     */
    public boolean isSubsequence(DNASequence other)
    {
        int i = 0;
        for (int j = 0; j < other.seq.length(); j++) {
            char c = other.seq.charAt(j);
            // Non-bases in other are skipped. Non-bases in this are passed over, since they never
            // equal a valid c.
            if (isValid(c)) {
                // Taking the earliest match is enough: a later match never leaves more room for
                // the rest of other.
                while (i < seq.length() && seq.charAt(i) != c) {
                    i++;
                }
                if (i == seq.length()) {
                    return false;
                }
                // Step past the match so one character is not used twice; "A" does not contain
                // "AA".
                i++;
            }
        }
        return true;
    }

    /**
     * Tells whether this[i] bonds with other[i - shift], where that exists.
     */
    private boolean bondsAt(DNASequence other, int shift, int i)
    {
        // With shift 2, this[2] lines up with other[0].
        int j = i - shift;
        // Positions where other does not reach count as no bond rather than going out of bounds.
        return j >= 0 && j < other.seq.length()
            && willBond(seq.charAt(i), other.seq.charAt(j));
    }

    /**
     * Tells whether c is one of A, C, G, T.
     */
    private static boolean isValid(char c)
    {
        // Only these four upper-case letters count; lower case is invalid.
        return "ACGT".indexOf(c) >= 0;
    }

    /**
     * Returns the base that c bonds with, or c itself when it is no base.
     */
    private static char complementOf(char c)
    {
        // "ACGT" and "TGCA" are paired by index: A-T, C-G, G-C, T-A. Reordering either string
        // changes every complement and every bond.
        int k = "ACGT".indexOf(c);
        if (k < 0) {
            return c;
        }
        return "TGCA".charAt(k);
    }
}
