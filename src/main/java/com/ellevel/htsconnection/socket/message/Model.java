package com.ellevel.htsconnection.socket.message;

import com.google.common.io.ByteArrayDataOutput;

import java.io.Serializable;
import java.nio.ByteBuffer;

public interface Model extends Serializable {
    void decode(ByteBuffer byteBuffer);

    void encode(ByteArrayDataOutput output);

    // Reads octetCount bytes starting at offset as an unsigned big-endian number.
    default long decode(byte[] bytes, int offset, int octetCount) {
        long s = 0;
        for (int i = 0; i < octetCount; i++) {
            // Masking with 0xFF keeps each byte in 0..255, so 0x01,0x02 gives 258.
            s = s * 256 + (bytes[offset + i] & 0xFF);
        }
        return s;
    }
}
