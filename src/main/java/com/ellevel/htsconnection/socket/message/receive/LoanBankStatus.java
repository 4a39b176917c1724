/*
 * Carries only the continuation key of a bank-list reply, and decodes and encodes it by calling
 * the field directly.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class LoanBankStatus extends Packet {

    /**
     * The sole field, so decode and encode each touch exactly this one value.
     */
    private FmString nextKey = new FmString();

	@Override
	public void decode(ByteBuffer byteBuffer) {
		nextKey.decode(byteBuffer);
	}

	@Override
	public void encode(ByteArrayDataOutput output) {
		nextKey.encode(output);
	}
}
