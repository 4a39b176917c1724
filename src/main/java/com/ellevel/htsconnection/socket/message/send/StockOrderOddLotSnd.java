/*
 * Builds an outgoing stock order request of fourteen fields. Compared with StockOrderAdvanceSnd,
 * it adds an order number and a branch code and drops the phone number, loan and advance-order
 * fields. Values are set through the objects the getters return. encode writes the inherited
 * output, then the fields in the listed order.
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
public class StockOrderOddLotSnd extends DSO {

    private FmInt tabFlag= new FmInt();
    private FmString accountNumber= new FmString();
    private FmString subNumber= new FmString();
    private FmString password= new FmString();
    private FmString stockCode= new FmString();
    private FmString orderType= new FmString();
    private FmInt orderQuantity= new FmInt();
    private FmInt orderPrice= new FmInt();
    private FmInt orderNumber= new FmInt();
    private FmString stockType= new FmString();
    private FmString bankCode= new FmString();
    private FmString branchCode= new FmString();
    private FmString bankAccount= new FmString();
    private FmString phoneOrderType= new FmString();

    // Message header identifiers
    {
        this.processID.setValue(0x1f6);
        // serviceID is the only identifier that differs from StockOrderAdvanceSnd, which sets 0xa
        // with the same processID and windowID.
        this.serviceID.setValue(0x3c);
        this.windowID.setValue(0x143d);
    }

    @Override
    public void encode(ByteArrayDataOutput dataOutput) {
        super.encode(dataOutput);
        // The order of these arguments fixes where the extra fields fall among the shared ones:
        // orderNumber follows orderPrice, and branchCode sits between bankCode and bankAccount.
        encode(dataOutput, tabFlag, accountNumber, subNumber, password, stockCode, orderType, orderQuantity, orderPrice,
               orderNumber, stockType, bankCode, branchCode, bankAccount, phoneOrderType);
    }
}
