/*
 * Checks ByteUtils search and merge helpers against one nine-byte array that holds 0, 1, 2 at both
 * index 0 and index 6.
 */
package com.ellevel.htsconnection.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ByteRulesTest {

    private static final byte[] SEARCH = {0, 1, 2, 3, 4, 5, 0, 1, 2};

    @Test
    void isSubsetGivesTheFirstIndexFromTheStart() {
        assertEquals(0, ByteUtils.isSubset(SEARCH, new byte[]{0, 1, 2}));
        assertEquals(2, ByteUtils.isSubset(SEARCH, new byte[]{2, 3, 4}));
        // Searching from index 1 skips the match at 0 and finds the one at 6.
        assertEquals(6, ByteUtils.isSubset(SEARCH, new byte[]{0, 1, 2}, 1));
        assertEquals(-1, ByteUtils.isSubset(SEARCH, new byte[]{1, 3}));
        // From index 7 only the bytes 1, 2 are left, too few for a three-byte match.
        assertEquals(-1, ByteUtils.isSubset(SEARCH, new byte[]{1, 2, 3}, 7));
    }

    @Test
    void isDuplicateHeaderLooksForTheHeaderAfterItself() {
        // The first 3 bytes, 0, 1, 2, recur at 6; the first 4 bytes, 0 to 3, do not recur.
        assertEquals(6, ByteUtils.isDuplicateHeader(SEARCH, 3));
        assertEquals(-1, ByteUtils.isDuplicateHeader(SEARCH, 4));
    }

    @Test
    void mergeArraysJoinsTheRangesAndZeroMeansToTheEnd() {
        // Starts {1, 4} and ends {3, 0}: bytes 1 to 2 of the first array, then from 4 to the end
        // of the second, since end 0 means the end of the array.
        assertArrayEquals(new byte[]{1, 2, 4, 5, 0, 1, 2},
                ByteUtils.mergeArrays(new int[]{1, 4}, new int[]{3, 0}, SEARCH, SEARCH));
        // Giving one start but two ends is rejected.
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.mergeArrays(new int[]{0}, new int[]{0, 0}, SEARCH));
    }
}
