/*
 * Decodes one received bid/offer quote message from a ByteBuffer into typed fields. It reads a
 * header, then five nested bid/offer levels, then totals, accumulated figures and a control code.
 * Each decode method passes its fields to the inherited decode helper, which reads them one after
 * another in argument order, so field order is the byte layout. SubItem is the element type of the
 * nested list and is decoded once per entry.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTFloat;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import java.nio.ByteBuffer;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class FuturesBidOfferItem extends AutoRcv {

    public static void doRegisterClass() {
        // Maps the key 41, 12, 222 to this class in AutoRcv's registry, and only once
        // doRegisterClass has been called.
        registerClass(41, 12, 222, FuturesBidOfferItem.class);
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class SubItem extends Packet {

        private FmTFloat bidPrice = new FmTFloat();
        private FmTFloat offerPrice = new FmTFloat();
        /**
         * The two filler bytes are read even though they carry no value, so the fields after them
         * start at the right offset.
         */
        private FmFixedLengthString filler = new FmFixedLengthString(2);
        private FmInt bidVolume = new FmInt();
        private FmInt offerVolume = new FmInt();
        private FmInt bidVolumeChange = new FmInt();
        private FmInt offerVolumeChange = new FmInt();

        @Override
        public void decode(final ByteBuffer byteBuffer) {
            // Argument order is the byte order of one level; moving an argument shifts every field
            // read after it.
            decode(byteBuffer, bidPrice, offerPrice, filler, bidVolume, offerVolume, bidVolumeChange,
                    offerVolumeChange);
        }
    }

    private FmFixedLengthString code = new FmFixedLengthString(12);
    private FmFixedLengthString time = new FmFixedLengthString(8);
    private FmTFloat bidPrice = new FmTFloat();
    private FmTFloat offerPrice = new FmTFloat();
    private FmFixedLengthString filler = new FmFixedLengthString(2);
    private FmInt bidVolume = new FmInt();
    private FmInt offerVolume = new FmInt();
    // always exactly five entries
    private FmArray<SubItem> bidOfferList = new FmArray<>(SubItem::new, item -> 5);
    private FmInt totalBidVolume = new FmInt();
    private FmInt totalOfferVolume = new FmInt();
    private FmInt totalBidVolumeChange = new FmInt();
    private FmInt totalOfferVolumeChange = new FmInt();
    private FmInt diffBidOffer = new FmInt();
    /**
     * The four accumulated fields are unsigned, unlike the signed FmInt totals above them.
     */
    private FmUInt accumulateBidVolume = new FmUInt();
    private FmUInt accumulateBidCount = new FmUInt();
    private FmUInt accumulateOfferVolume = new FmUInt();
    private FmUInt accumulateOfferCount = new FmUInt();
    private FmTFloat projectOpen = new FmTFloat();
    private FmFixedLengthString controlCode = new FmFixedLengthString(1);

    @Override
    public void decode(final ByteBuffer byteBuffer) {
        // The five SubItem entries in bidOfferList are read between offerVolume and
        // totalBidVolume.
        decode(
                byteBuffer, code, time, bidPrice, offerPrice,
                filler, bidVolume, offerVolume, bidOfferList,
                totalBidVolume, totalOfferVolume, totalBidVolumeChange, totalOfferVolumeChange, diffBidOffer,
                accumulateBidVolume, accumulateBidCount, accumulateOfferVolume, accumulateOfferCount, projectOpen,
                controlCode
                );
    }

}
