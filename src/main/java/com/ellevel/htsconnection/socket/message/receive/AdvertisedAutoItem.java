/*
 * Describes one auto-received record as a fixed sequence of fixed-length string and integer
 * fields, read from a ByteBuffer by the inherited AutoRcv decode helper. doRegisterClass passes
 * this class to registerClass with three numeric arguments, and decode then fills each field in
 * declaration order.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmInt;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.nio.ByteBuffer;

@NoArgsConstructor
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class AdvertisedAutoItem extends AutoRcv {
	public static void doRegisterClass() {
		registerClass(21, 12, 72, AdvertisedAutoItem.class);
	}

	/**
	 * Each FmFixedLengthString takes its width from its constructor argument; the string fields
	 * here total 12+8+3+4+2+3+1+1+20+2 = 56, not counting the four FmInt fields.
	 */
	private FmFixedLengthString stockCode = new FmFixedLengthString(12);
	private FmFixedLengthString time = new FmFixedLengthString(8);
	private FmFixedLengthString secId = new FmFixedLengthString(3);
	private FmFixedLengthString traderId = new FmFixedLengthString(4);
	private FmFixedLengthString sellBuyType = new FmFixedLengthString(2);
	private FmInt price = new FmInt();
	private FmFixedLengthString filler = new FmFixedLengthString(3);
	private FmInt quantity = new FmInt();
	private FmInt putThroughVolume = new FmInt();
	private FmInt putThroughValue = new FmInt();
	private FmFixedLengthString board = new FmFixedLengthString(1);
	private FmFixedLengthString addOrCancelFlag = new FmFixedLengthString(1);
	private FmFixedLengthString contact = new FmFixedLengthString(20);
	private FmFixedLengthString filler2 = new FmFixedLengthString(2);

	@Override
	public void decode(ByteBuffer byteBuffer) {
		// The argument order, fillers included, sets the layout read from the buffer, so a field
		// added or moved here shifts every later field.
		decode(byteBuffer,
				stockCode, time, secId, traderId, sellBuyType,
				price, filler, quantity, putThroughVolume, putThroughValue,
				board, addOrCancelFlag, contact, filler2);
	}
}
