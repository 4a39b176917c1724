/*
 * Builds an outgoing message of nine fields after the inherited DSO encoding: two FmLong values
 * for quantity and price, and FmString values for the rest.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmLong;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccountBuyAbleSnd extends DSO {
    private FmString account = new FmString();
    private FmString subNo = new FmString();
    private FmString bankCode = new FmString();
    private FmString stockCode = new FmString();
    private FmString stockType = new FmString();
    private FmString marketType = new FmString();
    private FmLong orderQuantity = new FmLong();
    private FmLong orderPrice = new FmLong();
    private FmString marginTp = new FmString();

    /**
     * Fixes the process, service and window identifiers inherited from DSO, so callers fill only
     * the body fields, reaching them through the Lombok getters.
     */
    public AccountBuyAbleSnd() {
        this.processID.setValue(602);
        this.serviceID.setValue(10);
        this.windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        // super.encode runs first so the inherited part comes before the body.
        super.encode(byteArrayDataOutput);
        // Each field writes itself in declaration order, and changing this order changes the byte
        // layout. Unlike some sibling messages, no status block is appended here.
        account.encode(byteArrayDataOutput);
        subNo.encode(byteArrayDataOutput);
        bankCode.encode(byteArrayDataOutput);
        stockCode.encode(byteArrayDataOutput);
        stockType.encode(byteArrayDataOutput);
        marketType.encode(byteArrayDataOutput);
        orderQuantity.encode(byteArrayDataOutput);
        orderPrice.encode(byteArrayDataOutput);
        marginTp.encode(byteArrayDataOutput);
    }

}
