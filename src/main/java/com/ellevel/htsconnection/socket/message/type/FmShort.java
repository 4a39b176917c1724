/*
 * Wraps a short field that decodes from and encodes to two bytes.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FmShort implements Model {

  private short value;

  /**
   * A null argument stores defaultValue instead.
   */
  public void setValue(Short value, short defaultValue) {
    this.value = value == null ? defaultValue : value;
  }

  public FmShort(byte value) {
    this.value = value;
  }

  @Override
  public void decode(ByteBuffer byteBuffer) {
    this.value = byteBuffer.getShort();
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    // writeShort emits the low 16 bits of the int it receives, so the stored value round-trips
    // unchanged.
    output.writeShort(this.value);
  }

  @Override
  public String toString() {
    return String.valueOf(this.value);
  }
}
