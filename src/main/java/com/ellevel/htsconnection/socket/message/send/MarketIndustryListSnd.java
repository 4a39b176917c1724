/*
 * Encodes a request for an industry list selected by indexType, with a read count. encode writes
 * the header, then indexType and iReadCount in that order, and appends status only when it is
 * non-null.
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
public class MarketIndustryListSnd extends DSO {

    @Getter
    private FmString indexType = new FmString();

    @Getter
    private FmInt iReadCount = new FmInt();

    /**
     * serviceID 30 separates this from the industry stock list request, which uses 31 under the
     * same process and window.
     */
    public MarketIndustryListSnd() {
        processID.setValue(380);
        serviceID.setValue(30);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, indexType, iReadCount);
        if (status != null)
            status.encode(output);

    }
}
