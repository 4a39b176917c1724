/*
 * Encodes a daily ETF NAV request with an ETF code, a base date and a read count. The constructor
 * attaches a fresh MarketNavDailyDataEtfStatus, so encode writes the status block unless it is
 * later set to null. Unlike the window-5181 requests, it sets controlIndex and reserved and leaves
 * windowID untouched.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketNavDailyDataEtfStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketNavDailyDataEtfSnd extends DSO<MarketNavDailyDataEtfStatus> {

    @Getter
    private FmString etfCode = new FmString();

    @Getter
    private FmString baseDate = new FmString();

    @Getter
    private FmInt iReadCount = new FmInt();

    public MarketNavDailyDataEtfSnd() {
        status = new MarketNavDailyDataEtfStatus();
        controlIndex.setValue(0x0a);
        reserved.setValue(0x0dca);
        processID.setValue(350);
        serviceID.setValue(30);
        // Both string fields have their suffix set to null, unlike the requests that keep
        // FmString's starting suffix.
        etfCode.setSuffix(null);
        baseDate.setSuffix(null);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, etfCode, baseDate, iReadCount);
        if (status != null)
            status.encode(output);

    }
}
