/*
 * Holds an outbound message of four strings and an integer count and writes it to a Guava byte
 * output. encode appends the inherited header, then the fields in the order listed, then the
 * inherited status only if one is set.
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
public class WithdrawHistorySnd extends DSO {

    public WithdrawHistorySnd() {
        processID.setValue(0x0398);
        serviceID.setValue(0x000A);
        windowID.setValue(0x143D);
    }

    private FmString accountNumber = new FmString();
    private FmString subNumber = new FmString();
    private FmString fromDate = new FmString();
    private FmString toDate = new FmString();
    /**
     * Lombok generates getters only, so callers reach this field and the others through the
     * objects the getters return.
     */
    private FmInt iReadCount = new FmInt();

    @Override
    public void encode(ByteArrayDataOutput out) {
        super.encode(out);
        encode(out, accountNumber, subNumber, fromDate, toDate, iReadCount);
        if (status != null) {
            status.encode(out);
        }
    }
}
