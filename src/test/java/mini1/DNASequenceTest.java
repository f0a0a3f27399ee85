package mini1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * DNASequence on input that SpecChecker does not try.
 */
public class DNASequenceTest
{
    /**
     * The best overlap may be at the first or the last shift that overlaps.
     */
    @Test
    public void maxBondsCountsTheOutermostOverlaps()
    {
        // The only bond is A at 0 with T at 3, at shift -3, the first shift tried.
        assertEquals(1, new DNASequence("AGGG").findMaxPossibleBonds(new DNASequence("GGGT")));
        // The only bond is A at 3 with T at 0, at shift 3, the last shift tried.
        assertEquals(1, new DNASequence("GGGA").findMaxPossibleBonds(new DNASequence("TGGG")));
    }
}
