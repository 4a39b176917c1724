/*
 * Encodes a request carrying an index code and a read count. encode writes the inherited header
 * first, then indexCode and iReadCount in that order, then the status block if one is set.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketIndexQuoteListSnd extends DSO {

    @Getter
    private FmString indexCode = new FmString();

    @Getter
    private FmInt iReadCount = new FmInt();

    /**
     * Shares processID 380 and windowID 5181 with the other index and industry requests; serviceID
     * 11 is what sets this one apart.
     */
    public MarketIndexQuoteListSnd() {
        processID.setValue(380);
        serviceID.setValue(11);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, indexCode, iReadCount);
        if (status != null)
            status.encode(output);

    }
}
