/*
 * Decodes one day of a stock's prices as nine fields. Prices use FmTInt, the rate is a float, and
 * volume and value are unsigned ints.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/**
 * One day of a stock's prices; the layout of MarketCWDailyItem without the underlying fields.
 */
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class MarketStockDailyItem extends Packet {
    private FmString date = new FmString();
    /**
     * last, change, open, high and low are FmTInt, while MarketIndexDailyItem uses FmTFloat for
     * the same positions.
     */
    private FmTInt last = new FmTInt();
    private FmTInt change = new FmTInt();
    private FmFloat rate = new FmFloat();
    private FmUInt tradingVolume = new FmUInt();
    private FmUInt tradingValue = new FmUInt();
    private FmTInt open = new FmTInt();
    private FmTInt high = new FmTInt();
    private FmTInt low = new FmTInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // No header is read, only these nine fields in this order. MarketStockMonthlyItem, and
        // through it the weekly item, inherit this order.
        decode(byteBuffer, date, last, change, rate, tradingVolume, tradingValue, open, high, low);
    }
}
