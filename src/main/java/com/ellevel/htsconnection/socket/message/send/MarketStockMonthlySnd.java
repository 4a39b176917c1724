/*
 * Builds the monthly stock request for process 302, service 32, window 5181. Its layout is the
 * same as MarketStockWeeklySnd, and only the service ID differs (31 there). After DSO's header it
 * writes stock code, base date, price type and read count.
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

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketStockMonthlySnd extends DSO<MarketStockStatus> {
    private FmString stockCode = new FmString();
    private FmString baseDate = new FmString();
    private FmInt priceType = new FmInt();
    private FmInt iReadCount = new FmInt();

    public MarketStockMonthlySnd(){
        super();
        processID.setValue(302);
        serviceID.setValue(32);
        windowID.setValue(5181);
        // Only the stock code's suffix is set to null; base date is also a string but keeps its
        // default.
        stockCode.setSuffix(null);
    }

    @Override
    public void encode(ByteArrayDataOutput output){
        super.encode(output);
        encode(output,stockCode,baseDate,priceType,iReadCount);
        // The status block is optional; when status is null the read count is the last value
        // written.
        if(status != null) status.encode(output);
    }
    
}
