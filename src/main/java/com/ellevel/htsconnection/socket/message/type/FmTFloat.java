/*
 * Holds one indexed float field of a binary message. decode reads an index byte and then a
 * four-byte float, and encode writes them back in the same order, so the two methods must stay in
 * step for a value to survive a round trip.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;
import com.google.common.io.ByteArrayDataOutput;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.nio.ByteBuffer;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FmTFloat implements Model {

    private byte index;
    private float value;

    /**
     * A null boxed value falls back to the given default instead of failing on unboxing, so a
     * missing value can be passed straight in.
     */
    public void setValue(Float value, float defaultValue) {
        this.value = (value == null) ? defaultValue : value;
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        index = byteBuffer.get();
        // getFloat uses the buffer's byte order, which is big-endian unless the caller changed it.
        value = byteBuffer.getFloat();

    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        output.writeByte(index);
        output.writeFloat(value);
    }

    @Override
    public String toString() {
        return index + ":" + value;
    }
}
