/*
 * Decodes a paged foreigner trading reply: the base DSO fields, then the MarketStockForeignerItem
 * list, the continuation flag and a base date. When the flag is positive, a
 * MarketStockForeignerStatus is read from the remaining bytes.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketStockForeignerRcv extends DSO<MarketStockForeignerStatus> implements HtsPageAble<MarketStockForeignerItem> {
    private FmArray<MarketStockForeignerItem> items = new FmArray<>(MarketStockForeignerItem::new, FmArray.SHORT_LENGTH);
    private FmChar       next = new FmChar();
    private FmString     baseDate = new FmString();

    public static void doRegisterClass() {
        // Binds this constructor to the pair 320 and 10.
        register(MarketStockForeignerRcv::new, 320, 10);
    }

    @Override
    public void decode(ByteBuffer byteBuffer)
    {
        super.decode(byteBuffer);
        // baseDate sits after the flag, so it is read whether or not a status follows.
        decode(byteBuffer, items, next, baseDate);
        // A zero or negative flag leaves status unassigned by this method.
        if (next.getValue() > 0){
            status = new MarketStockForeignerStatus();
            status.decode(byteBuffer);
        }
    }
}
