/*
 * Builds the weekly stock request for process 302, service 31, window 5181. Its fields and
 * encoding match MarketStockMonthlySnd exactly, and only the service ID differs (32 there). After
 * DSO's header it writes stock code, base date, price type and read count.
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
public class MarketStockWeeklySnd extends DSO<MarketStockStatus>{
    private FmString stockCode = new FmString();
    private FmString baseDate = new FmString();
    private FmInt priceType = new FmInt();
    private FmInt iReadCount = new FmInt();

    public MarketStockWeeklySnd(){
        super();
        processID.setValue(302);
        serviceID.setValue(31);
        windowID.setValue(5181);
        // Base date is a string too, but only the stock code's suffix is nulled.
        stockCode.setSuffix(null);
    }

    @Override
    public void encode(ByteArrayDataOutput output){
        super.encode(output);
        encode(output,stockCode,baseDate,priceType,iReadCount);
        // An attached status is written last; with none, the packet stops after the read count.
        if(status != null) status.encode(output);
    }
    
}
