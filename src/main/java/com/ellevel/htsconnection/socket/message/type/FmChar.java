/*
 * Renders the inherited byte value as one character by casting it.
 */
package com.ellevel.htsconnection.socket.message.type;

public class FmChar extends FmByte {
  public String toString() {
    return String.valueOf((char) this.value);
  }
}
