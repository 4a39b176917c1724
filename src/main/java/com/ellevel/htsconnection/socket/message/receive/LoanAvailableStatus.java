/*
 * Carries the paging part of a loan-availability reply, a continuation key and an entry count,
 * decoded and encoded in the same field order.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok's equals and hashCode also take in Packet's own result, because callSuper is true.
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class LoanAvailableStatus extends Packet {

    private FmString nextKey = new FmString();
    private FmInt listCount = new FmInt();

	@Override
	public void decode(ByteBuffer byteBuffer) {
		decode(byteBuffer,
				nextKey,
				listCount);
	}

	@Override
	public void encode(ByteArrayDataOutput output) {
		// Lists the fields in the same order as decode, so the two stay symmetric.
		encode(output,
				nextKey,
				listCount);
	}
}
