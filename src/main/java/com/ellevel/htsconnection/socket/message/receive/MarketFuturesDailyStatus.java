/*
 * Holds the single offset value that serves as the paging status for daily futures data. Decode
 * and encode both handle that one FmInt, so the value read can be written back unchanged.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class MarketFuturesDailyStatus extends Packet {

    private FmInt offSet = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The status consists only of the offset, so this consumes exactly one FmInt from the
        // buffer.
        decode(byteBuffer, offSet);
    }

    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        encode(byteArrayDataOutput, offSet);
    }
}
