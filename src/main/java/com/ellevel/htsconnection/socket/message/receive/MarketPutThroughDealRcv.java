/*
 * Decodes a page of put-through deals: the DSO part, a deal item array and a next flag. A
 * MarketPutThroughDealStatus is read when the flag is above zero.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketPutThroughDealRcv extends DSO<MarketPutThroughDealStatus> implements HtsPageAble<MarketPutThroughDealItem> {
    private FmArray<MarketPutThroughDealItem> items = new FmArray<>(MarketPutThroughDealItem::new, FmArray.SHORT_LENGTH);
    private FmChar next = new FmChar();

    public static void doRegisterClass() {
        register(MarketPutThroughDealRcv::new, 340, 20);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        decode(byteBuffer, items, next);
        // The status is read only when next is above zero, from the bytes left after the flag.
        if (next.getValue() > 0) {
            status = new MarketPutThroughDealStatus();
            status.decode(byteBuffer);
        }
    }
}
