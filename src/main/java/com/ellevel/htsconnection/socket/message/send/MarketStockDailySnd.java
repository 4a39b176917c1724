/*
 * Encodes a daily stock request. After the header come stockCode, baseDate, priceType and
 * iReadCount in that order, then status when set.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketStockStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketStockDailySnd extends DSO<MarketStockStatus> {

    @Getter
    private FmString stockCode = new FmString();

    @Getter
    private FmString baseDate = new FmString();

    @Getter
    private FmInt priceType = new FmInt();

    @Getter
    private FmInt iReadCount = new FmInt();

    public MarketStockDailySnd() {
        processID.setValue(302);
        serviceID.setValue(30);
        windowID.setValue(5181);

        // Only stockCode has its suffix nulled; baseDate keeps whatever suffix FmString starts
        // with, so the two strings may be encoded differently.
        stockCode.setSuffix(null);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // The four body fields are written in this fixed order. Callers fill them through the
        // objects the getters return before calling encode.
        encode(output, stockCode, baseDate, priceType, iReadCount);
        if (status != null)
            status.encode(output);
    }
}
