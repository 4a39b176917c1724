/*
 * Builds the monthly index request typed to MarketIndexStatus and writes stockCode, baseDate and
 * iReadCount after the base DSO fields, followed by status if set. It matches MarketIndexDailySnd
 * byte for byte in layout. The two differ only in serviceID 22 and in naming the first field
 * stockCode instead of indexCode.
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
public class MarketIndexMonthlySnd extends DSO<MarketIndexStatus> {
    private FmString stockCode = new FmString();
    private FmString baseDate = new FmString();
    private FmInt iReadCount = new FmInt();

    /**
     * Each new instance shares processID 0x017C and windowID 5181 with the daily index request.
     * Only serviceID tells the two requests apart.
     */
    public MarketIndexMonthlySnd() {
        this.processID.setValue(0x017C);
        this.serviceID.setValue(22);
        this.windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, stockCode, baseDate, iReadCount);
        // Without a status, nothing follows iReadCount.
        if (this.status != null) {
            this.status.encode(output);
        }
    }
}
