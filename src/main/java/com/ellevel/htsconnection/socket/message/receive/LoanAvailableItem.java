/*
 * Holds one entry of a loan-availability reply: match and settle dates, amounts, fees, loan
 * period, bank and order codes with names, and a contract number. Each value is a typed field
 * object that decode fills from a ByteBuffer in one fixed sequence.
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
@ToString
@EqualsAndHashCode(callSuper = false)
public class LoanAvailableItem extends Packet {

    private FmString matchDate = new FmString();
    private FmString settleDate = new FmString();
    private FmDouble matchAmount = new FmDouble();
    private FmDouble tradingFee = new FmDouble();
    private FmDouble tax = new FmDouble();
    private FmDouble adjustAmount = new FmDouble();
    private FmInt loanPeriod = new FmInt();
    private FmDouble feeRate = new FmDouble();
    private FmDouble estimatedFee = new FmDouble();
    private FmDouble possibleAmount = new FmDouble();
    private FmString loanBankCode = new FmString();
    /**
     * Only this name and loanOrderName are given UTF-8; every other string field keeps FmString's
     * default charset.
     */
    private FmString loanBankName = new FmString().charset(StandardCharsets.UTF_8);
    private FmString loanOrderType = new FmString();
    private FmString loanOrderName = new FmString().charset(StandardCharsets.UTF_8);
    private FmString contractNumber = new FmString();

	@Override
	public void decode(ByteBuffer byteBuffer) {
		// Fields go to Packet's helper in message order, and all read from one buffer, so moving
		// an argument would shift the bytes every later field receives.
		decode(byteBuffer,
				matchDate,
				settleDate,
				matchAmount,
				tradingFee,
				tax,
				adjustAmount,
				loanPeriod,
				feeRate,
				estimatedFee,
				possibleAmount,
				loanBankCode,
				loanBankName,
				loanOrderType,
				loanOrderName,
				contractNumber);
	}
}
