/*
 * Status packet holding one integer base date, read after a weekly index list when its flag is
 * positive. Decode and encode each process only that field.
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
public class MarketIndexStatus extends Packet {
    private FmInt baseDate = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        this.decode(byteBuffer, baseDate);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        this.encode(output, this.baseDate);
    }
}
