/*
 * Builds the daily index request typed to MarketIndexStatus: base DSO fields, then indexCode,
 * baseDate, iReadCount and the optional status block. MarketIndexMonthlySnd uses the same layout,
 * processID 0x017C, windowID 5181 and status type, and differs only in serviceID (20 here against
 * 22), so the two must change together.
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
@Getter
@ToString(callSuper = true)
public class MarketIndexDailySnd extends DSO<MarketIndexStatus> {
    private FmString indexCode = new FmString();
    private FmString baseDate = new FmString();
    private FmInt iReadCount = new FmInt();

    public MarketIndexDailySnd() {
        this.processID.setValue(0x017C);
        this.serviceID.setValue(20);
        this.windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // The argument order sets the byte order on the wire.
        encode(output, indexCode, baseDate, iReadCount);
        // A null status leaves the message ending after iReadCount.
        if (this.status != null) {
            this.status.encode(output);
        }
    }
}
