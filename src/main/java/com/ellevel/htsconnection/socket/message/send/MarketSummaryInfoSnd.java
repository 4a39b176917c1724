/*
 * Builds the market summary request for process 390, service 10, window 5181, carrying a single
 * market string after DSO's header.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class MarketSummaryInfoSnd extends DSO{
    private FmString market = new FmString();

    public MarketSummaryInfoSnd(){
        super();
        processID.setValue(390);
        serviceID.setValue(10);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output){
        super.encode(output);
        // Nothing follows the market field: unlike the stock requests, this encode never writes a
        // status block.
        encode(output, market);
    }
    
}
