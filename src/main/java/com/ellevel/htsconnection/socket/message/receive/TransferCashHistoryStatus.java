/*
 * Carries one string field, nextKey, which decode fills from an incoming buffer and encode writes
 * back out, both through the inherited Packet helpers.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class TransferCashHistoryStatus extends Packet {

    private FmString nextKey = new FmString();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Reads the same single field that encode writes, so both directions share one layout.
        decode(byteBuffer, nextKey);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        encode(output, nextKey);
    }
}
