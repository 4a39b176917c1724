package com.ellevel.htsconnection.utils.lambda;

public class Rethrow {

    /**
     * @param exception to be thrown
     * @param <E>       exception type to be inferred at compile time
     * @throws E exception type to be thrown
     */
    protected static <E extends Exception> void throwActualException(Exception exception) throws E {
        throw (E) exception;
    }
}
