/*
 * Holds the base time and trading volume used as the paging status of a quote message. Decoding
 * reads both fields, while encoding writes back only baseTime.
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
public class MarketCWQuoteStatus extends Packet {

    private FmInt baseTime = new FmInt();

    private FmInt tradingVolume = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Reads baseTime and then tradingVolume, each as an FmInt from the buffer's current
        // position.
        decode(byteBuffer, baseTime, tradingVolume);
    }

    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        // tradingVolume is not written here, so the encoded form carries baseTime alone.
        encode(byteArrayDataOutput, baseTime);
    }
}
