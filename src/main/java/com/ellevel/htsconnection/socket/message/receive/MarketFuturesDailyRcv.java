/*
 * Decodes a page of daily futures data. After the DSO part come four scalar fields, an array of
 * MarketIndexDailyItem and a next flag; a positive flag adds a MarketFuturesDailyStatus. The
 * weekly and monthly replies share this layout and differ only in item type and second number.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketFuturesDailyRcv extends DSO<MarketFuturesDailyStatus> implements HtsPageAble<MarketIndexDailyItem> {
    /**
     * The high and low fields each pair a float with a date string, and the wire order is value
     * then date.
     */
    private FmFloat high250 = new FmFloat();
    private FmString high250date = new FmString();
    private FmFloat low250 = new FmFloat();
    private FmString low250date = new FmString();
    /**
     * Elements use the daily index layout, with FmTFloat levels.
     */
    private FmArray<MarketIndexDailyItem> items = new FmArray<>(MarketIndexDailyItem::new, FmArray.SHORT_LENGTH);
    private FmChar next = new FmChar();

    public static void doRegisterClass() {
        register(MarketFuturesDailyRcv::new, 360, 40);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // The order here is the byte order: high250, high250date, low250, low250date, then the
        // array and the flag.
        decode(byteBuffer, high250, high250date, low250, low250date, items, next);
        // With a zero flag, status keeps its prior value.
        if (next.getValue() > 0) {
            status = new MarketFuturesDailyStatus();
            status.decode(byteBuffer);
        }
    }
}
