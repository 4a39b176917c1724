/*
 * Holds one indexed int field of a binary message. decode reads an index byte and then a four-byte
 * int, and encode writes them back in the same order, so the two methods must stay in step for a
 * value to survive a round trip.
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
public class FmTInt implements Model {

    private byte index;
    private int value;

    /**
     * A null boxed value falls back to the given default instead of failing on unboxing, so a
     * missing value can be passed straight in.
     */
    public void setValue (Integer value, int defaultValue) {
        this.value = (value == null) ? defaultValue : value;
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        index = byteBuffer.get();
        // getInt uses the buffer's byte order, which is big-endian unless the caller changed it.
        value = byteBuffer.getInt();

    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        output.writeByte(index);
        output.writeInt(value);
    }

    @Override
    public String toString() {
        return index +":" + value;
    }
}
