/*
 * Holds one signed byte. Decode takes it from the buffer's current position and advances by one,
 * and encode writes it back as one byte. The number views return that same value widened.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class FmByte extends FmNumber {

  protected byte value;

  public byte getValue() {
    return value;
  }

  /**
   * The cast keeps only the low 8 bits: setValue(300) stores 44, and setValue(200) stores -56,
   * which intValue then returns as -56.
   */
  @Override
  public void setValue(int value) {
    this.value = (byte) value;
  }

  @Override
  public void decode(ByteBuffer byteBuffer) {
    this.value = byteBuffer.get();
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    output.writeByte(this.value);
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
