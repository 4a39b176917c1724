/*
 * A two-byte signed field. Decode reads it with getShort and encode writes it with writeShort, and
 * every number view returns it sign-extended from that short.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
public class FmWord extends FmNumber {

  private short value;

  public short getValue() {
    return value;
  }

  /**
   * The cast keeps the low 16 bits: setValue(70000) stores 4464, and setValue(40000) stores
   * -25536, which intValue returns as -25536.
   */
  @Override
  public void setValue(int value) {
    this.value = (short) value;
  }

  @Override
  public void decode(ByteBuffer byteBuffer) {
    this.value = byteBuffer.getShort();
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    output.writeShort(this.value);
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
