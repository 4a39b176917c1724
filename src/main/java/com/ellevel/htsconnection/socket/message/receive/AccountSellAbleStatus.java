/*
 * Carries a string key and an integer count, and both decodes and encodes them through Packet's
 * varargs helpers with the same field order.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class AccountSellAbleStatus extends Packet {
    private FmString nextKey = new FmString();
    private FmInt listCount = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer,
                nextKey,
                listCount);
    }

    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        // Keeps the same field order as decode; changing one list without the other breaks the
        // symmetry between them.
        encode(byteArrayDataOutput,
                nextKey,
                listCount);
    }
}
