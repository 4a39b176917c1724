/*
 * Carries the next key that comes with a profit/loss reply. Both decode and encode handle only
 * nextKey, so reading and writing use the same layout.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class AccountProfitLossStatus extends Packet {
	private FmString nextKey = new FmString();

	@Override
	public void decode(ByteBuffer byteBuffer) {
		decode(byteBuffer, nextKey);
	}

	@Override
	public void encode(ByteArrayDataOutput byteArrayDataOutput) {
		encode(byteArrayDataOutput, nextKey);
	}
}
