/*
 * Variable-length text field: encode writes a two-byte length, the text's bytes in the field's
 * charset, then an optional suffix, and decode reads a two-byte length and that many bytes. It
 * also acts as a CharSequence over the held text.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class FmString implements Model, CharSequence, Comparable<String> {
  protected String value = "";
  /**
   * By default the suffix is a zero byte followed by a space; setting it to null writes no suffix.
   */
  protected byte[] suffix = new byte[]{0, ' '};
  public Charset charset = StandardCharsets.US_ASCII;

  public FmString charset(Charset charset) {
    this.charset = charset;
    return this;
  }

  public FmString suffix(byte[] suffix) {
    this.suffix = suffix;
    return this;
  }

  public void setValue(String value, String defaultValue) {
    this.value = value == null ? defaultValue : value;
  }

  @Override
  public void decode(ByteBuffer byteBuffer) {
    // The length counts any suffix bytes, so those bytes end up inside the decoded value.
    short length = byteBuffer.getShort();
    decode(byteBuffer, length);
  }

  protected void decode(ByteBuffer byteBuffer, int length) {
    byte[] bytes = new byte[length];
    byteBuffer.get(bytes);
    this.value = new String(bytes, charset);
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    byte[] bytes = this.value.getBytes(charset);
    // With the default suffix, "AB" in US-ASCII gives a length of 4, followed by A, B, 0 and a
    // space.
    output.writeShort(bytes.length + (suffix == null ? 0 : suffix.length));
    output.write(bytes);
    if (suffix != null) {
      output.write(suffix);
    }
  }

  @Override
  public int length() {
    return value.length();
  }

  @Override
  public char charAt(int index) {
    return this.value.charAt(index);
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return this.value.subSequence(start, end);
  }

  @Override
  public int compareTo(String o) {
    return this.value.compareTo(o);
  }

  /**
   * This overloads equals(Object) rather than overriding it, so only a call with a String-typed
   * argument reaches it.
   */
  public boolean equals(String o) {
    return this.value.equals(o);
  }

  @Override
  public String toString() {
    return this.value;
  }
}
