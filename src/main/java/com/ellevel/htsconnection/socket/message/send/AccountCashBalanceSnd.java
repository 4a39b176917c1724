/*
 * Builds an outgoing message carrying account number, sub-number, bank code and bank account
 * strings after the inherited DSO encoding, with fixed process, service and window identifiers.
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
public class AccountCashBalanceSnd extends DSO {
    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();
    private FmString bankCode = new FmString();
    private FmString bankAccount = new FmString();

    public AccountCashBalanceSnd() {
        this.processID.setValue(601);
        this.serviceID.setValue(40);
        this.windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        super.encode(byteArrayDataOutput);
        // The inherited multi-field encode writes the four fields in argument order, so this
        // argument order is the encoded order, and no status block follows.
        this.encode(byteArrayDataOutput, accountNumber, subNumber, bankCode, bankAccount);
    }

}
