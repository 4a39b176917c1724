package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmUInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/**
 * One day of an index; index values are floats, as in the index replies' 250-day high and low.
 */
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class MarketIndexDailyItem extends Packet {
    private FmString date = new FmString();
    private FmFloat last = new FmFloat();
    private FmFloat change = new FmFloat();
    private FmFloat rate = new FmFloat();
    private FmUInt tradingVolume = new FmUInt();
    private FmUInt tradingValue = new FmUInt();
    private FmFloat open = new FmFloat();
    private FmFloat high = new FmFloat();
    private FmFloat low = new FmFloat();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer, date, last, change, rate, tradingVolume, tradingValue, open, high, low);
    }
}
