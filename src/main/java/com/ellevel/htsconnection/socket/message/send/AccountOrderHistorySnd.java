/*
 * Builds an outgoing request of twelve fields, mixing FmString and FmInt values, typed on
 * AccountOrderHistoryStatus for its optional status block. Construction fixes the process, service
 * and window identifiers. encode writes the inherited part, then the fields, then the status if
 * one is set.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.AccountOrderHistoryStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccountOrderHistorySnd extends DSO<AccountOrderHistoryStatus> {
    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();
    private FmString password = new FmString();
    private FmString fromDate = new FmString();
    private FmString toDate = new FmString();
    private FmInt sellBuyType = new FmInt();
    private FmString stockCode = new FmString();
    private FmInt matchType = new FmInt();
    private FmInt sortingType = new FmInt();
    private FmInt marketType = new FmInt();
    private FmInt mediaType = new FmInt();
    private FmInt iReadCount = new FmInt();

    public AccountOrderHistorySnd() {
        this.processID.setValue(601);
        this.serviceID.setValue(10);
        this.windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        super.encode(byteArrayDataOutput);
        // Argument order sets the byte order: the strings and ints are written in exactly this
        // sequence, with iReadCount last before any status block, so reordering them changes the
        // encoded layout.
        this.encode(byteArrayDataOutput, accountNumber, subNumber, password, fromDate, toDate, sellBuyType, stockCode, matchType, sortingType, marketType, mediaType, iReadCount);
        // The status block is optional, and when it is null the message ends after iReadCount.
        if (status != null) {
            status.encode(byteArrayDataOutput);
        }
    }
}
