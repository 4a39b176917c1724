/*
 * Represents one stock-balance record decoded from a received buffer: a string code, an integer
 * quantity, two double amounts, then eleven further integer quantities. Every field is created
 * eagerly and handed, in declaration order, to Packet's varargs decode, which is the class's only
 * behaviour. Lombok supplies getters, toString and equality over these fifteen fields only,
 * without Packet's state.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/**
 * Account Stock Balance item.
 */
@Getter
@EqualsAndHashCode
@ToString
public class AccountStockBalanceItem extends Packet {
    private FmString stockCode = new FmString();
    private FmInt balanceQuantity = new FmInt();
    /**
     * These two amounts are FmDouble rather than FmInt, and they sit third and fourth among the
     * values decode receives.
     */
    private FmDouble buyAmount = new FmDouble();
    private FmDouble evaluationAmount = new FmDouble();
    private FmInt pendingBuyQuantity = new FmInt();
    private FmInt pendingSellQuantity = new FmInt();
    private FmInt orderAvailableQuantity = new FmInt();
    private FmInt depositSecuredLoanQuantity = new FmInt();
    private FmInt depositSecuredLoanRepaymentQuantity = new FmInt();
    private FmInt securedLoanForBuyQuantity = new FmInt();
    private FmInt securedLoanForBuyRepaymentQuantity = new FmInt();
    private FmInt unsellableQuantity = new FmInt();
    private FmInt limitedQuantity = new FmInt();
    private FmInt deliveryPendingQuantity = new FmInt();
    private FmInt totalPendingQuantity = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // All fifteen fields are passed; totalPendingQuantity is taken as decoded, not computed
        // here from the other pending quantities.
        decode(byteBuffer,
                stockCode,
                balanceQuantity,
                buyAmount,
                evaluationAmount,
                pendingBuyQuantity,
                pendingSellQuantity,
                orderAvailableQuantity,
                depositSecuredLoanQuantity,
                depositSecuredLoanRepaymentQuantity,
                securedLoanForBuyQuantity,
                securedLoanForBuyRepaymentQuantity,
                unsellableQuantity,
                limitedQuantity,
                deliveryPendingQuantity,
                totalPendingQuantity);
    }
}
