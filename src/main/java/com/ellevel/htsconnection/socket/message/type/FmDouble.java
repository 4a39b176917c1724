/*
 * Wraps a double field that decodes from and encodes to eight bytes of the message.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FmDouble implements Model {

  private double value;

  /**
   * A null argument stores defaultValue instead, so setValue(null, 0.0) gives 0.0.
   */
  public void setValue(Double value, double defaultValue) {
    this.value = value == null ? defaultValue : value;
  }

  /**
   * The byte widens to a double, so (byte) -1 stores -1.0.
   */
  public FmDouble(byte value) {
    this.value = value;
  }

  @Override
  public void decode(ByteBuffer byteBuffer) {
    this.value = byteBuffer.getDouble();
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    output.writeDouble(this.value);
  }

  @Override
  public String toString() {
    return String.valueOf(this.value);
  }
}
