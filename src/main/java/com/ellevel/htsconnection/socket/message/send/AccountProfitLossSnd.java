/*
 * Builds an outgoing message of four strings and an FmInt read count after the inherited DSO
 * encoding. The process, service and window identifiers are fixed at construction, and a status
 * block is appended only when set.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccountProfitLossSnd extends DSO {
    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();
    private FmString bankCode = new FmString();
    private FmString stockCode = new FmString();
    private FmInt iReadCount = new FmInt();

    public AccountProfitLossSnd() {
        this.processID.setValue(601);
        this.serviceID.setValue(30);
        this.windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        super.encode(byteArrayDataOutput);
        // Fields are written in this argument order, with iReadCount last, and reordering them
        // changes the encoded layout.
        encode(byteArrayDataOutput, accountNumber, subNumber, bankCode, stockCode, iReadCount);
        // A null status leaves the message ending at iReadCount. Otherwise the status writes
        // itself directly after it.
        if (status != null) {
            status.encode(byteArrayDataOutput);
        }
    }

}
