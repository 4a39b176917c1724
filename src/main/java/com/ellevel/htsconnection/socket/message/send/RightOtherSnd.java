/*
 * Builds an outgoing request tagged with process 620, service 10 and window 0. encode writes the
 * base content, three fields and, when one is set, the inherited status.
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
public class RightOtherSnd extends DSO {

	private FmString account = new FmString();
	private FmString subNo = new FmString();
	private FmInt iReadCount = new FmInt();
	
	public RightOtherSnd() {
		processID.setValue(620);
		serviceID.setValue(10);
		windowID.setValue(0);
	}
	
	@Override
	public void encode(ByteArrayDataOutput output) {
		super.encode(output);
		// The inherited helper receives the three fields in this order, after the base content.
		encode(output, account, subNo, iReadCount);
		// Status is appended only when set. Without it, the message ends after the read count.
		if (status != null) {
			status.encode(output);
		}
	}
	
}
