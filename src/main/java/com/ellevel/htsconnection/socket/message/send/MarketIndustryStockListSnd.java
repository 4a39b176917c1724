/*
 * Encodes a request for the stocks within one industry, keyed by indexCode with a read count. Its
 * layout matches the industry list request: header, indexCode, iReadCount, then optional status.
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
public class MarketIndustryStockListSnd extends DSO {

    @Getter
    private FmString indexCode = new FmString();

    @Getter
    private FmInt iReadCount = new FmInt();

    public MarketIndustryStockListSnd() {
        processID.setValue(380);
        serviceID.setValue(31);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        // The header must be written before the body fields; swapping these calls would shift
        // every field's position in the byte stream.
        super.encode(output);
        encode(output, indexCode, iReadCount);
        if (status != null)
            status.encode(output);

    }
}
