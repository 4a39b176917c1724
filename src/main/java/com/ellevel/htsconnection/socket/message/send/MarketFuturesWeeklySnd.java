/*
 * Builds the weekly futures request typed to MarketFuturesWeeklyStatus and encodes it after the
 * base DSO fields, using the same stkCode, baseDate, iReadCount and optional status layout as the
 * daily and monthly requests. Only serviceID 41 distinguishes it, under the shared processID
 * 0x0168, and unlike the index requests no windowID is set.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketFuturesWeeklyStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class MarketFuturesWeeklySnd extends DSO<MarketFuturesWeeklyStatus> {
    private FmString stkCode = new FmString();
    private FmString baseDate = new FmString();
    private FmInt iReadCount = new FmInt();

    public MarketFuturesWeeklySnd() {
        this.processID.setValue(0x0168);
        this.serviceID.setValue(41);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // The wire order is stkCode, baseDate, iReadCount, then the status block if one is
        // present.
        encode(output, stkCode, baseDate, iReadCount);
        if (this.status != null) {
            this.status.encode(output);
        }
    }
}
