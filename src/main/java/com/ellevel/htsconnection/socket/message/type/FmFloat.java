/*
 * A four-byte float field. Decode reads it with getFloat in the buffer's byte order, and encode
 * writes it with writeFloat, which is big-endian. Lombok @Data supplies the plain getter and
 * setter.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FmFloat implements Model {

  private float value;

  /**
   * A null value falls back to defaultValue, so setValue(null, 1.5f) stores 1.5.
   */
  public void setValue(Float value, float defaultValue) {
    this.value = value == null ? defaultValue : value;
  }

  @Override
  public void decode(ByteBuffer byteBuffer) {
    this.value = byteBuffer.getFloat();
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    output.writeFloat(this.value);
  }

  @Override
  public String toString() {
    return String.valueOf(this.value);
  }
}
