/*
 * Carries the continuation key of a banks reply and passes it through Packet's varargs decode and
 * encode helpers.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Unlike LoanBanksItem, the generated equals and hashCode here also take in Packet's own, since
 * callSuper is true.
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class LoanBanksStatus extends Packet {

    private FmString nextKey = new FmString();

	@Override
	public void decode(ByteBuffer byteBuffer) {
		decode(byteBuffer,
				nextKey);

	}

	@Override
	public void encode(ByteArrayDataOutput output) {
		encode(output,
				nextKey);
	}
}
