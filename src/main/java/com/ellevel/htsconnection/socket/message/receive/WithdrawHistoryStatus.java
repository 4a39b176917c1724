/*
 * Decodes and encodes two fields, a string key and an integer count, through the inherited Packet
 * helpers. Both directions use the same field order.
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
@EqualsAndHashCode(callSuper = true)
@ToString
public class WithdrawHistoryStatus extends Packet {

    private FmString nextKey = new FmString();
    private FmInt listCount = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer, nextKey, listCount);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        // Keep this order matched to decode, so that an encoded instance lays out its fields where
        // decode expects to find them.
        encode(output, nextKey, listCount);
    }
}
