/*
 * Builds an outgoing request message: the constructor stamps fixed process, service and window
 * identifiers on the inherited header, and encode writes the inherited part before ten payload
 * fields. Lombok generates only getters here, so callers fill a field through its holder, for
 * example getAmount().setValue(...).
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class WithdrawRegistrationSnd extends DSO {

    private FmInt flag = new FmInt();
    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();
    private FmDouble amount = new FmDouble();
    /**
     * Unlike the other string fields, which keep the US-ASCII default from FmString, the note is
     * encoded as UTF-8.
     */
    private FmString note = new FmString().charset(StandardCharsets.UTF_8);

    private FmInt tradeSequenceNumber = new FmInt();
    private FmString reservedDate = new FmString();
    private FmString bankCode = new FmString();
    private FmString bankAccount = new FmString();
    private FmString serviceType = new FmString();

    public WithdrawRegistrationSnd() {
        processID.setValue(920);
        serviceID.setValue(11);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        // The inherited part goes out before the payload, and the argument order below is the
        // payload order.
        super.encode(output);
        encode(output,
            flag, accountNumber, subNumber, amount, note,
            tradeSequenceNumber, reservedDate, bankCode, bankAccount,
            serviceType
        );
    }

}
