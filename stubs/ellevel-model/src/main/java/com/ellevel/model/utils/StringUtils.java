// Stand-in for the maker's shared library com.ellevel.model, which can't be had here.
package com.ellevel.model.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
