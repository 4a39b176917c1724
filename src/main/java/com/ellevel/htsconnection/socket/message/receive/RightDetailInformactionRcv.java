/*
 * Decodes a rights detail response registered for the pair 930 and 11. The base DSO part is read
 * first, then fifteen fields in a fixed sequence: eight integers and two doubles, followed by five
 * strings. Only processStatusName is decoded as UTF-8. The fields are exposed through Lombok
 * getters, and equality and toString also include the superclass state.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RightDetailInformactionRcv extends DSO {

    /**
     * Adds this class's constructor to the inherited register method under 930 and 11.
     */
    public static void doRegisterClass() {
        register(RightDetailInformactionRcv::new, 930, 11);
    }

    private FmInt issuePrice = new FmInt();

    private FmInt standardQuantity = new FmInt();

    private FmInt availableQuantity = new FmInt();

    private FmInt quantity = new FmInt();

    /**
     * The two amount fields are doubles, unlike the integer quantities around them, so each read
     * takes a different width.
     */
    private FmDouble amount = new FmDouble();

    private FmDouble availableAmount = new FmDouble();

    private FmInt tradeNumber = new FmInt();

    private FmInt bankApproveWaitingQuantity = new FmInt();

    private FmInt bankCancelWaitingQuantity = new FmInt();

    private FmInt approveWaitingQuantity = new FmInt();

    private FmString startDate = new FmString();

    private FmString endDate = new FmString();

    private FmString processStatusCode = new FmString();

    /**
     * The only UTF-8 field here, since the status name may contain non-ASCII text.
     */
    private FmString processStatusName = new FmString().charset(StandardCharsets.UTF_8);

    private FmString rightType = new FmString();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Consumes the base DSO fields first, so the reads below start at the right offset.
        super.decode(byteBuffer);

        // The order must match the message layout, since a swapped or missing field shifts every
        // later value.
        decode(byteBuffer,
            issuePrice,
            standardQuantity,
            availableQuantity,
            quantity,
            amount,
            availableAmount,
            tradeNumber,
            bankApproveWaitingQuantity,
            bankCancelWaitingQuantity,
            approveWaitingQuantity,
            startDate,
            endDate,
            processStatusCode,
            processStatusName,
            rightType);
    }
}
