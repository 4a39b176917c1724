/*
 * Holds an unsigned 32-bit field widened to a long so that it never reads as negative. decode
 * takes four bytes from the buffer, and encode writes the low 32 bits back as an int.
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
public class FmUInt implements Model {


    private long value;

    public void setValue(Long value, long defaultValue) {
        this.value = (value == null) ? defaultValue : value;
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The float's raw bits are taken as an int and masked with 0xffffffffL, so the result lies
        // in 0 to 4294967295; bits 0xFFFFFFFF give 4294967295 rather than -1.
        this.value = Float.floatToRawIntBits(byteBuffer.getFloat()) & 0xffffffffL;
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        // The cast keeps only the low 32 bits, so a stored value of 4294967296 is written as 0.
        output.writeInt((int) value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
