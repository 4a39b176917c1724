/*
 * Decodes an industry's stock list: the DSO part, then one MarketIndustryStockItem array. Unlike
 * most list replies here, it has no next flag or status, so nothing is read after the array.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketIndustryStockListRcv extends DSO implements HtsPageAble<MarketIndustryStockItem> {
    private FmArray<MarketIndustryStockItem> items = new FmArray<>(MarketIndustryStockItem::new, FmArray.SHORT_LENGTH);

    public static void doRegisterClass() {
        // 380 with 31; the industry list reply uses 380 with 30.
        register(MarketIndustryStockListRcv::new, 380, 31);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // Reading the array right after super.decode assumes the items start where the base fields
        // end.
        decode(byteBuffer, items);
    }
}
