/*
 * Decodes a received daily, weekly or monthly domestic stock price message, registered for the
 * pair 302 and 31. After the base DSO fields, it reads the 250 high and low prices with their
 * dates, a list of price items and a next flag. When the flag is positive, a MarketStockStatus is
 * decoded from the rest of the buffer and stored in the inherited status field.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/**
 * [31] 국내주식 일/주/월별시세
 */

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketStockWeeklyRcv extends DSO<MarketStockStatus> implements HtsPageAble<MarketStockWeeklyItem> {

    /**
     * Adds this class's constructor to the inherited register method under 302 and 31.
     */
    public static void doRegisterClass() {
        register(MarketStockWeeklyRcv::new, 302, 31);
    }

    private FmInt high250 = new FmInt();

    //250고가일자
    private FmString high250date = new FmString();

    //250저가
    private FmInt low250 = new FmInt();

    //250저가일자
    private FmString low250date = new FmString();

    //price
    private FmArray<MarketStockWeeklyItem> items = new FmArray<>(MarketStockWeeklyItem::new, FmArray.SHORT_LENGTH);

    /**
     * Continuation flag, read last; a value above zero means status data follows.
     */
    private FmChar next = new FmChar();


    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // Fields are read in wire order, so moving one shifts every later read.
        decode(byteBuffer, high250, high250date, low250, low250date, items, next);

        // With a zero or negative flag, no further bytes are read and status is left unchanged.
        if (next.getValue() > 0) {
            status = new MarketStockStatus();
            status.decode(byteBuffer);
        }
    }
}
