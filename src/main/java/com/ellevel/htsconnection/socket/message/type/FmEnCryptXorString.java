/*
 * Fixed-length string field that XORs each encoded byte with the key before the inherited padding
 * or cutting; decoding uses the inherited decrypt, which only trims.
 */
package com.ellevel.htsconnection.socket.message.type;

import java.nio.charset.Charset;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FmEnCryptXorString extends FmFixedLengthString {
  private byte key = 0b0011;

  public FmEnCryptXorString(int length) {
    super(length);
  }

  public FmEnCryptXorString charset(Charset charset) {
    this.charset = charset;
    return this;
  }

  @Override
  protected String encrypt(String s) {
    byte[] data = s.getBytes(charset);
    for (int i = 0; i < data.length; i++) {
      data[i] ^= key;
    }
    // The XORed bytes are turned back into text so the parent can pad or cut by characters.
    return super.encrypt(new String(data, charset));
  }

  @Override
  public String toString() {
    return value;
  }
}
