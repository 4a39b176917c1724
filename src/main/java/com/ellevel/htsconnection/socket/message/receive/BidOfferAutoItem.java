/*
 * Decodes one bid/offer quote message from a ByteBuffer into typed fields. The outer item reads a
 * stock code, time, best prices and volumes, then a nested array of SubItem price levels, then
 * totals, changes, accumulated counts and trailing codes. doRegisterClass passes this class to the
 * inherited registerClass with three fixed integers. Each decode override hands its fields, in
 * declaration order, to the inherited variadic decode.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import java.nio.ByteBuffer;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Getter
@EqualsAndHashCode
@ToString
public class BidOfferAutoItem extends AutoRcv {

	private static final Logger log = LoggerFactory.getLogger(BidOfferAutoItem.class);

	private FmFixedLengthString stockCode = new FmFixedLengthString(12);
	private FmFixedLengthString time = new FmFixedLengthString(8);
	private FmTInt bidPrice = new FmTInt();
	private FmTInt offerPrice = new FmTInt();
	/**
	 * Decoded like any other field, so bidVolume is read only after these two characters.
	 */
	private FmFixedLengthString filler = new FmFixedLengthString(2);
	private FmInt bidVolume = new FmInt();
	private FmInt offerVolume = new FmInt();
	/**
	 * The count function ignores its argument and always yields 3, and SubItem::new supplies each
	 * element.
	 */
	private FmArray<SubItem> bidOfferPrices = new FmArray<>(SubItem::new, i -> 3);

	private FmInt totalBidVolume = new FmInt();
	private FmInt totalOfferVolume = new FmInt();

	private FmInt totalBidVolumeChange = new FmInt();
	private FmInt totalOfferVolumeChange = new FmInt();

	private FmInt diffBidOffer = new FmInt();
	private FmUInt accumulativeBidVolume = new FmUInt();
	private FmUInt accumulativeBidCount = new FmUInt();
	private FmUInt accumulativeOfferVolume = new FmUInt();
	private FmUInt accumulativeOfferCount = new FmUInt();
	private FmTInt projectOpen = new FmTInt();
	private FmFixedLengthString controlCode = new FmFixedLengthString(1);
	private FmFixedLengthString filler2 = new FmFixedLengthString(2);

	public static void doRegisterClass() {
		registerClass(18, 12, 168, BidOfferAutoItem.class);
	}

	@Override
	public void decode(ByteBuffer byteBuffer) {
		// Arguments follow declaration order, fillers included; reordering or dropping one shifts
		// which bytes every later field receives.
		decode(byteBuffer,
				stockCode,
				time,
				bidPrice,
				offerPrice,
				filler,
				bidVolume,
				offerVolume,
				bidOfferPrices,
				totalBidVolume,
				totalOfferVolume,
				totalBidVolumeChange,
				totalOfferVolumeChange,
				diffBidOffer,
				accumulativeBidVolume,
				accumulativeBidCount,
				accumulativeOfferVolume,
				accumulativeOfferCount,
				projectOpen,
				controlCode,
				filler2
		);
	}

	@Data
	@ToString
	public static class SubItem extends Packet {
		private FmTInt bidPrice = new FmTInt();
		private FmTInt offerPrice = new FmTInt();
		private FmFixedLengthString filler = new FmFixedLengthString(2);
		private FmInt bidVolume = new FmInt();
		private FmInt offerVolume = new FmInt();

		private FmInt bidVolumeChange = new FmInt();
		private FmInt offerVolumeChange = new FmInt();

		@Override
		public void decode(ByteBuffer byteBuffer) {
			// Same order as the declared fields, including the two-character filler between the
			// prices and the volumes.
			decode(byteBuffer,
					bidPrice,
					offerPrice,
					filler,
					bidVolume,
					offerVolume,
					bidVolumeChange,
					offerVolumeChange
			);
		}
	}
}
