/*
 * Builds an outgoing request message. The constructor stamps the inherited process, service and
 * window IDs (910, 10, 5181), and callers fill the field objects through the getters. Encode then
 * writes the inherited part first, followed by the five fields in a fixed order.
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
@Getter
public class LoanAvailableSnd extends DSO {

    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();
    private FmString password = new FmString();
    private FmString loanBankCode = new FmString();
    private FmInt iReadCount = new FmInt();

    public LoanAvailableSnd() {
        processID.setValue(910);
        serviceID.setValue(10);
        windowID.setValue(5181);
    }

    public void encode(ByteArrayDataOutput out) {
        super.encode(out);
        encode(out, accountNumber, subNumber, password, loanBankCode, iReadCount);
        // Status goes last and only when non-null, so a message without it ends right after
        // iReadCount.
        if (status != null) {
            status.encode(out);
        }
    }
}
