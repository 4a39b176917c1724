/*
 * Builds an outgoing request that the constructor tags with process 930, service 11 and window
 * 5181. encode writes the base class content first and then the eight fields of this class in a
 * fixed order to the byte output.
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
 * Lombok generates getters only, so each field object stays the one created here. Equality and
 * toString also include the base class state.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RightDetailInformationSnd extends DSO {

	private FmString baseDate = new FmString();
	private FmString stockCode = new FmString();
	private FmString accountNumber = new FmString();
	private FmString subNumber = new FmString();
	private FmString rightType = new FmString();
	private FmInt seqNo = new FmInt();
	private FmString bankCode = new FmString();
	private FmString bankAccount = new FmString();

	public RightDetailInformationSnd() {
		processID.setValue(930);
		serviceID.setValue(11);
		windowID.setValue(5181);
	}

	@Override
	public void encode(final ByteArrayDataOutput output) {
		// The base content must come first. The field calls below follow declaration order, and
		// that order sets each field's position in the output, so reordering them changes the
		// message layout.
		super.encode(output);
		baseDate.encode(output);
        stockCode.encode(output);
        accountNumber.encode(output);
        subNumber.encode(output);
        rightType.encode(output);
        seqNo.encode(output);
        bankCode.encode(output);
        bankAccount.encode(output);
	}

}
