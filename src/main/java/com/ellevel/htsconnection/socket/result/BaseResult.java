/*
 * Declares an empty class with no fields, methods or constructors beyond the default.
 */
package com.ellevel.htsconnection.socket.result;

public class BaseResult {

}
