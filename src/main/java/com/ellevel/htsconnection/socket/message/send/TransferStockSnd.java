/*
 * Holds one outbound message of five strings, two integers and a note, and writes it to a Guava
 * byte output. The constructor fixes the inherited process, service and window IDs. encode appends
 * the output of super.encode first, and then the eight fields in the order they are passed to the
 * inherited helper.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class TransferStockSnd extends DSO {

    public TransferStockSnd() {
        // This uses the same process ID as WithdrawHistorySnd, so only the service ID tells the
        // two messages apart.
        processID.setValue(0x0398);
        serviceID.setValue(0x0024);
        windowID.setValue(0x143D);
    }

    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();
    private FmString receivedAccountNumber = new FmString();
    private FmString receivedSubNumber = new FmString();
    private FmString stockCode = new FmString();
    private FmInt quantity = new FmInt();
    private FmInt limitedQuantity = new FmInt();
    /**
     * note is the only field given an explicit UTF-8 charset. The other strings keep FmString's
     * default.
     */
    private FmString note = new FmString().charset(StandardCharsets.UTF_8);

    @Override
    public void encode(ByteArrayDataOutput out) {
        super.encode(out);
        encode(out, accountNumber, subNumber, receivedAccountNumber, receivedSubNumber,
                stockCode, quantity, limitedQuantity, note);
    }

}
