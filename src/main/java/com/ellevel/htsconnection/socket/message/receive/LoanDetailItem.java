/*
 * Holds one loan detail row read from a received message. The constructor creates an empty holder
 * for every field, and decode fills them from the ByteBuffer through Packet's inherited variadic
 * decode, in the order listed there. Only decoding is overridden, so this class is built to be
 * read, not written.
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
public class LoanDetailItem extends Packet {
    private FmString matchDate;
    private FmString settleDate;
    private FmString stockCode;
    private FmInt matchQuantity;
    private FmDouble matchAmount;
    private FmDouble tradingFee;
    private FmDouble tax;
    private FmDouble adjustAmount;
    private FmDouble possibleAmount;
    private FmString loanBankCode;
    private FmString loanBankName;
    private FmString loanOrderType;

    /**
     * Every holder is allocated up front so decode never meets a null field.
     */
    public LoanDetailItem() {
        matchDate = new FmString();
        settleDate = new FmString();
        stockCode = new FmString();
        matchQuantity = new FmInt();
        matchAmount = new FmDouble();
        tradingFee = new FmDouble();
        tax = new FmDouble();
        adjustAmount = new FmDouble();
        possibleAmount = new FmDouble();
        loanBankCode = new FmString();
        // Only the bank name gets an explicit UTF-8 charset; the other strings keep FmString's
        // default.
        loanBankName = new FmString().charset(StandardCharsets.UTF_8);
        loanOrderType = new FmString();
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The argument order decides which holder takes each successive value, so a new field must
        // go at its message position.
        decode(byteBuffer, matchDate, settleDate, stockCode, matchQuantity, matchAmount, tradingFee,
                tax, adjustAmount, possibleAmount, loanBankCode, loanBankName, loanOrderType);
    }
}
