/*
 * Builds an outgoing request that shares process 930 and window 5181 with the detail and
 * registration requests but uses service 13. encode writes the base content, then seven fields in
 * order, then the inherited status if one is set.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RightRegistrationHistorySnd extends DSO {

	private FmString account = new FmString();
	private FmString subNo = new FmString();
	private FmString stockCode = new FmString();
	private FmString rightType = new FmString();
	private FmString baseDate = new FmString();
	private FmInt seqNo = new FmInt();
	private FmInt iReadCount = new FmInt();

	public RightRegistrationHistorySnd() {
		processID.setValue(930);
		serviceID.setValue(13);
		windowID.setValue(5181);
	}

	@Override
	public void encode(final ByteArrayDataOutput output) {
		super.encode(output);
		// The read count is written last among the fields, so it sits just before any status.
		encode(output, account, subNo, stockCode, rightType, baseDate, seqNo, iReadCount);
		// A null status is skipped rather than encoded, which makes the message shorter.
		if (status != null) {
			status.encode(output);
		}
	}

}
