/*
 * Holds the baseDate field of a CW daily reply. It reads and writes that one value, so a decoded
 * status can be encoded again.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class MarketCWDailyStatus extends Packet {
    private FmInt baseDate = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer, baseDate);
    }

    /**
     * Encodes the same single field that decode reads. Any field added must go into both methods
     * in the same order.
     */
    @Override
    public void encode(ByteArrayDataOutput output) {
        encode(output, baseDate);
    }
}
