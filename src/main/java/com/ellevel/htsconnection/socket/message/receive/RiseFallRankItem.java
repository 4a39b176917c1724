/*
 * Holds one row of a rise/fall ranking: sequence number, two stock code strings, last price,
 * change, rates, volume, up/down range, and start and end prices. Decode passes these to Packet's
 * helper in that order, and unlike the status messages, this class overrides only decode.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.nio.ByteBuffer;

@Data
@EqualsAndHashCode(callSuper = false)
public class RiseFallRankItem extends Packet {
    private final FmInt sequence = new FmInt();
    private final FmString stockCode = new FmString();
    private final FmString formatStockCode = new FmString();
    private final FmTInt last = new FmTInt();
    private final FmTInt change = new FmTInt();
    private final FmFloat rate = new FmFloat();
    private final FmUInt volume = new FmUInt();
    private final FmFloat upDownRate = new FmFloat();
    private final FmTInt upDownRange = new FmTInt();
    private final FmInt startPrice = new FmInt();
    private final FmInt endPrice = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer, sequence, stockCode, formatStockCode, last, change, rate, volume, upDownRate, upDownRange,
                startPrice, endPrice);
    }
}
