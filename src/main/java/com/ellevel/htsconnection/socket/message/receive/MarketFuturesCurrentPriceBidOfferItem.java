/*
 * Decodes one bid and offer level of a futures current-price message, meaning a price plus its
 * volume and volume change on each side. It has a decode method but no encode override, so it is
 * read from the buffer only.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTFloat;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class MarketFuturesCurrentPriceBidOfferItem extends Packet {

    private FmTFloat bidPrice = new FmTFloat();

    private FmInt bidVolume = new FmInt();

    private FmInt bidVolumeChange = new FmInt();

    private FmTFloat offerPrice = new FmTFloat();

    private FmInt offerVolume = new FmInt();

    private FmInt offerVolumeChange = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // All three bid fields are read before the three offer fields, and each price is an
        // FmTFloat while each volume is an FmInt; the order and types must follow the byte layout.
        decode(byteBuffer, bidPrice, bidVolume, bidVolumeChange,
                offerPrice, offerVolume, offerVolumeChange);
    }
}
