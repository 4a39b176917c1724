/*
 * Assembles one outbound message made of six string fields and an integer count, and writes it to
 * a Guava byte output. The constructor fixes the inherited process, service and window IDs. encode
 * first appends whatever super.encode writes, then the seven fields in the order listed, then the
 * inherited status only when one is set.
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
@Getter
@ToString(callSuper = true)
public class TransferStockHistorySnd extends DSO {

    public TransferStockHistorySnd() {
        processID.setValue(0x03A2);
        serviceID.setValue(0x0019);
        windowID.setValue(0x143D);
    }

    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();
    private FmString receivedSubNumber = new FmString();
    private FmString stockCode = new FmString();
    private FmString fromDate = new FmString();
    private FmString toDate = new FmString();
    private FmInt iReadCount = new FmInt();

    @Override
    public void encode(ByteArrayDataOutput out) {
        super.encode(out);
        encode(out, accountNumber, subNumber, receivedSubNumber, stockCode,
                fromDate, toDate, iReadCount);
        // status is optional. When it is null, nothing is written after iReadCount, so the message
        // ends at the count field.
        if (status != null) {
            status.encode(out);
        }
    }
}
