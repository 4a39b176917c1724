/*
 * Builds an outgoing stock order request of eighteen fields covering account, password, order,
 * bank, loan and advance-order details. Only getters are generated, so callers fill each value
 * through the object the getter returns. encode then writes the inherited output first and each
 * field after it, in the order listed in the call.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equality and hash code include the superclass state as well as these fields, so two requests
 * with the same order values but different inherited values are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class StockOrderAdvanceSnd extends DSO {

    private FmInt tabFlag= new FmInt();
    private FmString accountNumber= new FmString();
    private FmString subNumber= new FmString();
    private FmString password= new FmString();
    private FmString stockCode= new FmString();
    private FmString orderType= new FmString();
    private FmInt orderQuantity= new FmInt();
    private FmInt orderPrice= new FmInt();
    private FmString stockType= new FmString();
    private FmString phoneNumber= new FmString();
    private FmString bankCode= new FmString();
    private FmString bankAccount= new FmString();
    private FmString loanType= new FmString();
    private FmString loanDate= new FmString();
    private FmString mortgageDate= new FmString();
    private FmString advanceOrderDate= new FmString();
    private FmInt advanceOrderNumber= new FmInt();
    private FmString phoneOrderType= new FmString();

    // Message header identifiers
    {
        // processID and windowID match StockOrderOddLotSnd; only serviceID differs (0xa here, 0x3c
        // there).
        this.processID.setValue(0x1f6);
        this.serviceID.setValue(0xa);
        this.windowID.setValue(0x143d);
    }

    @Override
    public void encode(ByteArrayDataOutput dataOutput) {
        super.encode(dataOutput);
        // A field must appear in this argument list to be encoded at all; a newly declared field
        // left out of it is held but never written.
        encode(dataOutput, tabFlag, accountNumber, subNumber, password, stockCode, orderType, orderQuantity, orderPrice,
               stockType, phoneNumber, bankCode, bankAccount, loanType, loanDate, mortgageDate, advanceOrderDate,
               advanceOrderNumber, phoneOrderType );
    }
}
