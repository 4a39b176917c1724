/*
 * Decodes one minute of index quotes as five fields. The level is FmTFloat, change and rate are
 * plain floats, and the time is an int.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTFloat;
import com.ellevel.htsconnection.socket.message.type.FmUInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class MarketIndexQuoteMinuteItem extends Packet {
    private FmInt time = new FmInt();
    private FmTFloat last = new FmTFloat();
    private FmFloat change = new FmFloat();
    private FmFloat rate = new FmFloat();
    private FmUInt tradingVolume = new FmUInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Reads no base part, only time, last, change, rate and tradingVolume in that order.
        decode(byteBuffer, time, last, change, rate, tradingVolume);
    }
}
