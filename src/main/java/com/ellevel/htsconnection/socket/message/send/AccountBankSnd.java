/*
 * Builds an outgoing message that carries an account number and a sub-number after the inherited
 * DSO encoding. The constructor fixes the process, service and window identifiers, and a status
 * block is appended only when one is set.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccountBankSnd extends DSO {
    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();

    public AccountBankSnd() {
        this.processID.setValue(999);
        this.serviceID.setValue(3);
        this.windowID.setValue(5181);
    }


    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        super.encode(byteArrayDataOutput);
        // The account number is written before the sub-number, and both follow whatever
        // super.encode wrote.
        encode(byteArrayDataOutput,accountNumber,subNumber);
        // The status block is optional, so when it is null nothing follows the two fields.
        if (status != null) {
            status.encode(byteArrayDataOutput);
        }
    }
}
