/*
 * Decodes one day of index data as nine fields. Levels use FmTFloat, the rate is a plain float,
 * and volume and value are unsigned ints; the monthly item reuses this layout.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTFloat;
import com.ellevel.htsconnection.socket.message.type.FmUInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/**
 * One day of an index; index levels are FmTFloat, as in IndexAutoItem, and the rate a plain float.
 */
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class MarketIndexDailyItem extends Packet {
    private FmString date = new FmString();
    private FmTFloat last = new FmTFloat();
    private FmTFloat change = new FmTFloat();
    private FmFloat rate = new FmFloat();
    /**
     * Volume and value are FmUInt, read as unsigned, unlike the signed price fields.
     */
    private FmUInt tradingVolume = new FmUInt();
    private FmUInt tradingValue = new FmUInt();
    private FmTFloat open = new FmTFloat();
    private FmTFloat high = new FmTFloat();
    private FmTFloat low = new FmTFloat();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Reads only this element's fields, with no base part, in this order; a change here also
        // changes every subclass such as MarketMonthlyIndexItem.
        decode(byteBuffer, date, last, change, rate, tradingVolume, tradingValue, open, high, low);
    }
}
