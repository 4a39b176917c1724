// Stand-in for the maker's shared library com.ellevel.model, which can't be had here.
package com.ellevel.model.exceptions;

import java.util.Collections;
import java.util.List;

public class GeneralException extends RuntimeException {
    private final List<String> messageParams;

    public GeneralException() {
        this(null);
    }

    public GeneralException(String code) {
        this(code, Collections.emptyList());
    }

    public GeneralException(String code, List<String> messageParams) {
        super(code);
        this.messageParams = messageParams;
    }

    public GeneralException source(Throwable cause) {
        initCause(cause);
        return this;
    }

    public List<String> getMessageParams() {
        return messageParams;
    }
}
