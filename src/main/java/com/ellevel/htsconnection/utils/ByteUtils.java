/*
 * Static helpers for raw byte buffers: a nested-loop search for one array inside another, a check
 * whether the leading header bytes recur later, and concatenation of chosen ranges from several
 * arrays. isDuplicateHeader copies the header and searches with isSubset from just past it.
 */
package com.ellevel.htsconnection.utils;

public class ByteUtils {

    // returns the first index at which lookup occurs in search, or -1; O(m * n)
    public static int isSubset(byte[] search, byte[] lookup) {
        return isSubset(search, lookup, 0);
    }

    /**
     * The returned index counts from the start of search, not from startSearchIndex.
     */
    public static int isSubset(byte[] search, byte[] lookup, int startSearchIndex) {
        int m = search.length;
        int n = lookup.length;

        // Fewer than n bytes remain after the start index, so no match can fit.
        if (m - startSearchIndex < n) {
            return -1;
        }

        // Start from startSearchIndex of search[]
        for (int i = startSearchIndex; i <= m - n; i++) {
            if (search[i] == lookup[0]) {
                // Compare the remaining elements of lookup
                int j;
                for (j = 1; j < n; j++) {
                    if (search[i + j] != lookup[j]) {
                        break;
                    }
                }
                if (j == n) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns where the first headerLength bytes repeat at or after headerLength, or -1; e.g.
     * {0,1,2,3,0,1,2,7,8,9} with 3 gives 4.
     */
    public static int isDuplicateHeader(byte[] search, int headerLength) {
        byte[] lookup = new byte[headerLength];
        System.arraycopy(search, 0, lookup, 0, headerLength);
        return isSubset(search, lookup, headerLength);
    }

    /**
     * Joins arrs[i] from froms[i] up to tos[i] for each i; a tos entry of 0 means full length and
     * is written back into the caller's array. Example: froms {1,0}, tos {3,0}, arrays of length 5
     * and 2 give 2 + 2 = 4 bytes.
     */
    public static byte[] mergeArrays(int[] froms, int[] tos, byte[]... arrs) {
        // invalid input
        if (arrs.length != froms.length || froms.length != tos.length) {
            throw new IllegalArgumentException();
        }

        int length = 0;
        for (int i = 0; i < froms.length; i++) {
            if (tos[i] == 0) {
                tos[i] = arrs[i].length;
            }
            length += tos[i] - froms[i];
        }

        byte[] result = new byte[length];

        int index = 0;
        for (int i = 0; i < froms.length; i++) {
            for (int j = froms[i]; j < tos[i]; j++) {
                result[index] = arrs[i][j];
                index++;
            }
        }
        return result;
    }

    /**
     * Prints 0, 2, 7, -1, -1, -1 for the searches, then -1, 7 and 4.
     */
    public static void main(String[] args) {
        System.out.println(ByteUtils.isSubset(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
            new byte[] { 0, 1, 2 }));
        System.out.println(ByteUtils.isSubset(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
            new byte[] { 2, 3, 4 }));
        System.out.println(ByteUtils.isSubset(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
            new byte[] { 7, 8, 9 }));
        System.out.println(ByteUtils.isSubset(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
            new byte[] { 0, 1, 3 }));
        System.out.println(ByteUtils.isSubset(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
            new byte[] { 7, 8, 1 }));
        System.out.println(ByteUtils.isSubset(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
            new byte[] { 6, 8, 9 }));

        System.out.println(ByteUtils.isDuplicateHeader(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
            3));
        System.out.println(ByteUtils.isDuplicateHeader(new byte[] { 0, 1, 2, 3, 4, 5, 6, 0, 1, 2 },
            3));
        System.out.println(ByteUtils.isDuplicateHeader(new byte[] { 0, 1, 2, 3, 0, 1, 2, 7, 8, 9 },
            3));
    }
}
