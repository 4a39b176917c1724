/*
 * Holds the paging header of an order-history response: the query date, the order-number key and
 * the number of listed items. Both decode and encode pass these three fields in the same order, so
 * the layout read matches the layout written.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/**
 * With callSuper set to true, equality also takes in Packet's own state, not just these three
 * fields.
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class AccountOrderHistoryStatus extends Packet {
    /**
     * 조회일
     */
    private FmString nextDate = new FmString();
    /**
     * 조회주문번호
     */
    private FmString nextKey = new FmString();
    /**
     * 리스트수
     */
    private FmInt listCount = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The order is date, then key, then count; it must stay the same as in encode.
        this.decode(byteBuffer, nextDate, nextKey, listCount);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        this.encode(output, nextDate, nextKey, listCount);
    }
}
