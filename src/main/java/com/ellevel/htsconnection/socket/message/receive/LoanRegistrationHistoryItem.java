/*
 * Holds one loan registration history row read from a received message. The constructor allocates
 * a holder per field, two of them set to UTF-8, and decode fills all thirteen from the ByteBuffer
 * via Packet's variadic decode in the listed order. No encode override exists, so this type is
 * only read.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class LoanRegistrationHistoryItem extends Packet {
    private FmString loanDate;
    private FmString matchDate;
    private FmString stockCode;
    private FmInt matchQuantity;
    private FmDouble matchAmount;
    private FmDouble loanAmount;
    private FmDouble loanRepayAmount;
    private FmDouble loanRemainAmount;
    private FmString status;
    private FmString loanBankCode;
    private FmString loanBankName;
    private FmString expireDate;
    private FmString sequenceNumber;

    public LoanRegistrationHistoryItem() {
        loanDate = new FmString();
        matchDate = new FmString();
        stockCode = new FmString();
        matchQuantity = new FmInt();
        matchAmount = new FmDouble();
        loanAmount = new FmDouble();
        loanRepayAmount = new FmDouble();
        loanRemainAmount = new FmDouble();
        // Status and bank name are the only fields given UTF-8 explicitly; the rest use FmString's
        // default charset.
        status = new FmString().charset(StandardCharsets.UTF_8);
        loanBankCode = new FmString();
        loanBankName = new FmString().charset(StandardCharsets.UTF_8);
        expireDate = new FmString();
        sequenceNumber = new FmString();
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Each holder takes the next value in argument order, so reordering this list shifts every
        // later value into the wrong field.
        decode(byteBuffer, loanDate, matchDate, stockCode, matchQuantity, matchAmount, loanAmount, loanRepayAmount, loanRemainAmount, status, loanBankCode, loanBankName, expireDate, sequenceNumber);
    }
}
