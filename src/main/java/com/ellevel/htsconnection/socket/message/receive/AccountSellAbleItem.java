/*
 * Holds one sellable-stock record read from a received buffer: a string code followed by eleven
 * integer quantities, all filled by handing them to the varargs decode inherited from Packet.
 * Lombok's equals, hashCode and toString cover only these declared fields, not any state in
 * Packet.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode
@ToString
public class AccountSellAbleItem extends Packet {
    /**
     * Each field starts as its own fresh instance, so none is null when passed to decode.
     */
    private FmString stockCode = new FmString();
    private FmInt balanceQty = new FmInt();
    private FmInt sellAbleQty = new FmInt();
    private FmInt t3Sell = new FmInt();
    private FmInt t3Buy = new FmInt();
    private FmInt t2Sell = new FmInt();
    private FmInt t2Buy = new FmInt();
    private FmInt t1Sell = new FmInt();
    private FmInt t1Buy = new FmInt();
    private FmInt todaySell = new FmInt();
    private FmInt todayBuy = new FmInt();
    private FmInt todayOrder = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Lists all twelve fields in declaration order; a newly added field must also be added
        // here to be decoded.
        decode(byteBuffer,
                stockCode,
                balanceQty,
                sellAbleQty,
                t3Sell,
                t3Buy,
                t2Sell,
                t2Buy,
                t1Sell,
                t1Buy,
                todaySell,
                todayBuy,
                todayOrder);
    }
}
