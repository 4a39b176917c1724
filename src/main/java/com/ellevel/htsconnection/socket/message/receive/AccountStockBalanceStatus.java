/*
 * Holds a string key and an integer count, and reads them from a ByteBuffer or writes them to a
 * ByteArrayDataOutput through the inherited Packet decode and encode helpers.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.nio.ByteBuffer;

@NoArgsConstructor
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class AccountStockBalanceStatus extends Packet {

	private FmString nextKey = new FmString();
	private FmInt listCount = new FmInt();

	@Override
	public void decode(ByteBuffer byteBuffer) {
		// Both directions list nextKey before listCount, so reading and writing agree on the field
		// order.
		decode(byteBuffer, nextKey, listCount);
	}

	@Override
	public void encode(ByteArrayDataOutput output) {
		encode(output, nextKey, listCount);
	}
}
