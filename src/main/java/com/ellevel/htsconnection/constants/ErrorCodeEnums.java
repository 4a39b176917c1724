/*
 * Error codes whose names are passed as exception codes, as ConnectionClosedException does.
 */
package com.ellevel.htsconnection.constants;

public enum  ErrorCodeEnums {
    CONNECTION_CLOSED
}
