/*
 * Carries the next key and list count that accompany a loan registration history list. Decoding
 * and encoding both handle these two fields in the same order.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class LoanRegistrationHistoryStatus extends Packet {
    private FmString nextKey;
    private FmInt listCount;

    public LoanRegistrationHistoryStatus() {
        nextKey = new FmString();
        listCount = new FmInt();
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer, nextKey, listCount);
    }

    @Override
    public void encode(ByteArrayDataOutput encodeBuffer) {
        // Mirrors decode's field order so that an encoded status reads back the same way.
        encode(encodeBuffer, nextKey, listCount);
    }
}
