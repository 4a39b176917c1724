/*
 * Declares no members, so all of its behavior comes from FmLong.
 */
package com.ellevel.htsconnection.socket.message.type;

public class FmInt extends FmLong {
}
