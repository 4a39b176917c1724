/*
 * Holds the next date and time carried after a minute quote list when its flag is positive. Decode
 * and encode handle the same two integers in the same order, nextDate then nextTime.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class MarketIndexQuoteMinuteStatus extends Packet {

    private FmInt nextDate = new FmInt();
    private FmInt nextTime = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        this.decode(byteBuffer, nextDate, nextTime);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        this.encode(output, nextDate, nextTime);
    }

}
