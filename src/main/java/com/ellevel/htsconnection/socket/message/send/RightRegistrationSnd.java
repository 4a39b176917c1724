/*
 * Builds an outgoing request tagged with process 930, service 12 and window 5181. encode appends
 * the base content and then twelve fields: strings, ints and a double amount. Unlike the history
 * request, it writes no status.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok generates getters only, so the field objects are never replaced after construction.
 * Equality and toString include the state of the base class.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RightRegistrationSnd extends DSO {

	private FmString processType = new FmString();
	private FmString baseDate = new FmString();
	private FmString stockCode = new FmString();
	private FmString accountNumber = new FmString();
	private FmString subNumber = new FmString();
	private FmInt quantity = new FmInt();
	private FmDouble amount = new FmDouble();
	private FmInt tradeNumber = new FmInt();
	private FmInt sequenceNumber = new FmInt();
	private FmString bankCode = new FmString();
	private FmString bankAccount = new FmString();
	private FmString rightType = new FmString();

	public RightRegistrationSnd() {
		processID.setValue(930);
		serviceID.setValue(12);
		windowID.setValue(5181);
	}

	@Override
	public void encode(final ByteArrayDataOutput output) {
		super.encode(output);
		// The helper receives these fields in declaration order, so processType is written first
		// and rightType last. Nothing follows them.
		encode(output, processType, baseDate, stockCode, accountNumber, subNumber, quantity, amount,
		    tradeNumber, sequenceNumber, bankCode, bankAccount, rightType);
	}

}
