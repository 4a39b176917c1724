/*
 * A fixed-layout auto item read from a ByteBuffer by decoding its fields one after another in the
 * order passed to decode. The fixed-length strings take 12, 8, 3, 1, 1 and 2 bytes (27 in all),
 * and the width of the numeric fields is set by their Fm types. ClassRegistration's reflective
 * scan calls doRegisterClass, which hands the three numeric keys and this class to registerClass.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import lombok.Data;

import java.nio.ByteBuffer;

@Data
public class DealNoticeAutoItem extends AutoRcv {
    private FmFixedLengthString stockCode = new FmFixedLengthString(12);
    private FmFixedLengthString time = new FmFixedLengthString(8);
    private FmDouble confirmNo = new FmDouble();
    private FmTInt putThroughMatchPrice = new FmTInt();
    /**
     * Filler fields are decoded only to move the buffer past their bytes so the fields after them
     * line up.
     */
    private FmFixedLengthString filler = new FmFixedLengthString(3);
    private FmInt putThroughMatchVolume = new FmInt();
    private FmInt putThroughVolume = new FmInt();
    private FmInt putThrough = new FmInt();
    private FmFixedLengthString board = new FmFixedLengthString(1);
    private FmFixedLengthString addCancelFlag = new FmFixedLengthString(1);
    private FmFixedLengthString filler2 = new FmFixedLengthString(2);

    public static void doRegisterClass() {
        registerClass(22, 12, 52, DealNoticeAutoItem.class);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The argument order is the wire order; reordering or dropping an argument, fillers
        // included, shifts every later field.
        decode(byteBuffer,
                stockCode,
                time,
                confirmNo,
                putThroughMatchPrice,
                filler,
                putThroughMatchVolume,
                putThroughVolume,
                putThrough,
                board,
                addCancelFlag,
                filler2
        );
    }
}
