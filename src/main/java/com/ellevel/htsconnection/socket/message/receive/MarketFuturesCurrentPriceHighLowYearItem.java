/*
 * Decodes a futures high and low record made of a high price and its date string, then a low price
 * and its date string. Only decoding is defined, so the class is read-only.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class MarketFuturesCurrentPriceHighLowYearItem extends Packet {

    private FmInt highPrice = new FmInt();

    private FmString dateOfHighPrice = new FmString();

    private FmInt lowPrice = new FmInt();

    private FmString dateOfLowPrice = new FmString();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Each price is read immediately before its own date, so the high pair is fully consumed
        // before the low pair starts.
        decode(byteBuffer, highPrice, dateOfHighPrice, lowPrice, dateOfLowPrice);
    }
}
