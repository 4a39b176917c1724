/*
 * Decodes one foreigner trading row from eleven fields read back to back, with no header of its
 * own; it is the element type of MarketStockForeignerRcv's items array.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class MarketStockForeignerItem extends Packet {
    private FmString    date       = new FmString();
    private FmInt changedHoldVolume = new FmInt();
    private FmFloat  buyAbleRate     = new FmFloat();
    private FmUInt buyAbleVolume = new FmUInt();
    private FmUInt totalBuyAbleVolume = new FmUInt();
    private FmTInt last = new FmTInt();
    private FmTInt change = new FmTInt();
    private FmFloat rate = new FmFloat();
    private FmUInt  tradingVolume = new FmUInt();
    private FmUInt foreignerBuyVolume = new FmUInt();
    private FmUInt foreignerSellVolume = new FmUInt();

    @Override
    public void decode(ByteBuffer byteBuffer)
    {
        // The argument order is the wire order. Moving, adding or dropping a field shifts every
        // later read, and the bytes consumed here decide where the next row starts in the shared
        // buffer.
        decode(byteBuffer, date, changedHoldVolume, buyAbleRate, buyAbleVolume, totalBuyAbleVolume
                , last, change, rate, tradingVolume, foreignerBuyVolume, foreignerSellVolume);
    }
}
