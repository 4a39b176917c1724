package com.ellevel.htsconnection.utils.lambda;

import java.util.function.Supplier;

@FunctionalInterface
public interface RethrowSupplier<T> {

    T get() throws Exception;

    /**
     * Wraps a supplier that throws a checked exception; the exception is rethrown as it is.
     */
    static <T> Supplier<T> rethrow(RethrowSupplier<T> supplier) {
        return () -> {
            try {
                return supplier.get();
            } catch (Exception e) {
                Rethrow.throwActualException(e);
                return null;
            }
        };
    }
}
