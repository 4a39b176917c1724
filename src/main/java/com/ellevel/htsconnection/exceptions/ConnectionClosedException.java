/*
 * Exception for a closed connection, which passes the CONNECTION_CLOSED name to GeneralException
 * as its code.
 */
package com.ellevel.htsconnection.exceptions;

import com.ellevel.htsconnection.constants.ErrorCodeEnums;
import com.ellevel.model.exceptions.GeneralException;

public class ConnectionClosedException extends GeneralException {
    public ConnectionClosedException() {
        super(ErrorCodeEnums.CONNECTION_CLOSED.name());
    }
}
