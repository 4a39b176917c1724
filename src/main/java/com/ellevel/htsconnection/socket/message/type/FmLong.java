/*
 * Wraps a Java int that decode fills with ByteBuffer.getInt and encode writes with writeInt, so a
 * value survives a round trip unchanged. Every number view returns that int widened, never
 * truncated.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A C long: 4 bytes, big-endian.
 */
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class FmLong extends FmNumber {

  private int value;

  public int getValue() {
    return value;
  }

  @Override
  public void setValue(int value) {
    this.value = value;
  }

  /**
   * A null picks the default: setValue(null, 7) stores 7, while setValue(5, 7) stores 5. Any int
   * fits, so no bits are lost here.
   */
  public void setValue(Integer value, int defaultValue) {
    this.value = value == null ? defaultValue : value;
  }

  @Override
  public void decode(ByteBuffer byteBuffer) {
    this.value = byteBuffer.getInt();
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    output.writeInt(this.value);
  }

  @Override
  public int intValue() {
    return value;
  }

  @Override
  public long longValue() {
    return value;
  }

  @Override
  public float floatValue() {
    return value;
  }

  @Override
  public double doubleValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(this.value);
  }
}
