// Stand-in for the maker's shared library com.ellevel.model, which can't be had here.
package com.ellevel.model.utils;

public class LambdaExceptionUtil {
    @FunctionalInterface
    public interface Function_WithExceptions<T, R, E extends Exception> {
        R apply(T t) throws E;
    }
}
