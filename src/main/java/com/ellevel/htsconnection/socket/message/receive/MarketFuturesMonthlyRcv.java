/*
 * Decodes a page of monthly futures data: the DSO part, two value-and-date pairs, an array of
 * MarketMonthlyIndexItem and a next flag, then a MarketFuturesMonthlyStatus when the flag is above
 * zero.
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
public class MarketFuturesMonthlyRcv extends DSO<MarketFuturesMonthlyStatus> implements HtsPageAble<MarketMonthlyIndexItem> {
    private FmFloat high250 = new FmFloat();
    private FmString high250date = new FmString();
    private FmFloat low250 = new FmFloat();
    private FmString low250date = new FmString();
    /**
     * MarketMonthlyIndexItem extends MarketIndexDailyItem without changes, so each element reads
     * the daily field order.
     */
    private FmArray<MarketMonthlyIndexItem> items = new FmArray<>(MarketMonthlyIndexItem::new, FmArray.SHORT_LENGTH);
    private FmChar next = new FmChar();

    public static void doRegisterClass() {
        // 42 follows daily at 40 and weekly at 41, all under 360.
        register(MarketFuturesMonthlyRcv::new, 360, 42);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // The scalars must be read before the array because they come first in the buffer.
        // Swapping any two would shift every later field.
        decode(byteBuffer, high250, high250date, low250, low250date, items, next);
        // Only a positive flag reads the monthly status from the bytes after next.
        if (next.getValue() > 0) {
            status = new MarketFuturesMonthlyStatus();
            status.decode(byteBuffer);
        }
    }
}
