/*
 * One row of a rights-availability list, filled by reading its ten fields from a buffer in a fixed
 * order. The text fields stockName, rightStatus and remarks are decoded as UTF-8, while the other
 * strings use FmString's default.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@Getter
@EqualsAndHashCode
@ToString
public class RightAvailableItem extends Packet {

    private FmString stockCode = new FmString();

    /**
     * Set to UTF-8 because this text can hold non-ASCII names.
     */
    private FmString stockName = new FmString().charset(StandardCharsets.UTF_8);

    private FmInt seqNo = new FmInt();

    private FmString baseDate = new FmString();

    private FmString rightStatus = new FmString().charset(StandardCharsets.UTF_8);

    private FmString startDateOfSubs = new FmString();

    private FmString endDateOfSubs = new FmString();

    private FmInt rightIssuePri = new FmInt();

    private FmInt availQtySubs = new FmInt();

    private FmString remarks = new FmString().charset(StandardCharsets.UTF_8);


    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The read order must match the row layout, or each later field reads misaligned bytes.
        decode(byteBuffer, stockCode, stockName, seqNo, baseDate, rightStatus, startDateOfSubs, endDateOfSubs, rightIssuePri, availQtySubs, remarks);
    }
}
