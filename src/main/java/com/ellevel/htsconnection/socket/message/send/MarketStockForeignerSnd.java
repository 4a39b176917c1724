/*
 * Builds the foreign-holding stock request for process 320, service 10, window 5181. Encoding
 * writes DSO's header, then the stock code, base date and read count, then the status block if one
 * is attached. Unlike the monthly and weekly stock requests, the base date here is an integer
 * field.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketStockForeignerStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketStockForeignerSnd extends DSO<MarketStockForeignerStatus> {
    private FmString stockCode = new FmString();
    private FmInt baseDate = new FmInt();
    private FmInt iReadCount = new FmInt();

    public MarketStockForeignerSnd(){
        super();
        processID.setValue(320);
        serviceID.setValue(10);
        windowID.setValue(5181);
        // Only the stock code gets a null suffix; the two integer fields stay as constructed.
        stockCode.setSuffix(null);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output,stockCode,baseDate,iReadCount);
        // A null status adds nothing, so the packet then ends right after the read count.
        if(status != null)status.encode(output);
    }
}
