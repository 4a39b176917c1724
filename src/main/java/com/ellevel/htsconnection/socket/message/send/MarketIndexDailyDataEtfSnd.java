/*
 * Builds an ETF daily-data request typed to MarketIndexDailyDataEtfStatus and encodes etfCode,
 * baseDate and iReadCount after the base DSO fields. Unlike the other requests in this package, it
 * also sets reserved and controlIndex. It creates its status in the constructor, so the status
 * block is written by default, and it nulls the suffix on both string fields.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketIndexDailyDataEtfStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class MarketIndexDailyDataEtfSnd extends DSO<MarketIndexDailyDataEtfStatus> {
    private FmString etfCode = new FmString();
    private FmString baseDate = new FmString();
    private FmInt iReadCount = new FmInt();

    public MarketIndexDailyDataEtfSnd() {
        // With status created here, the null check in encode only skips the block if status is
        // later set to null.
        this.status = new MarketIndexDailyDataEtfStatus();
        this.reserved.setValue(3550);
        this.controlIndex.setValue(10);
        this.processID.setValue(0x015E);
        this.serviceID.setValue(50);
        // Only these two strings get a null suffix. The other requests in this package keep the
        // FmString default suffix.
        this.etfCode.setSuffix(null);
        this.baseDate.setSuffix(null);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, etfCode, baseDate, iReadCount);
        if (this.status != null) {
            this.status.encode(output);
        }
    }
}
