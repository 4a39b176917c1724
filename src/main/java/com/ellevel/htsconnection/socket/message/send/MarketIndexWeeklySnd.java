/*
 * Encodes a weekly index request with a code, a base date and a read count, typed to
 * MarketIndexStatus. The header goes first, then stockCode, baseDate and iReadCount in that fixed
 * order, then status when present.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketIndexStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketIndexWeeklySnd extends DSO<MarketIndexStatus> {
    @Getter
    private FmString stockCode = new FmString();

    @Getter
    private FmString baseDate = new FmString();

    @Getter
    private FmInt iReadCount = new FmInt();

    /**
     * This constructor creates no status object; unless one is assigned before encode, the message
     * ends after iReadCount.
     */
    public MarketIndexWeeklySnd() {
        processID.setValue(380);
        serviceID.setValue(21);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, stockCode, baseDate, iReadCount);
        if (status != null)
            status.encode(output);

    }
}
