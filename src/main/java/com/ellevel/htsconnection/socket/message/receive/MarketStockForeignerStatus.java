/*
 * Holds the single nextDate value that trails a foreigner reply whose flag is positive. decode and
 * encode handle the same one field, so the read and write layouts match.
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
@ToString
@EqualsAndHashCode(callSuper = true)
public class MarketStockForeignerStatus extends Packet {
    private FmInt nextDate = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer)
    {
        decode(byteBuffer, nextDate);
    }

    @Override
    public void encode(ByteArrayDataOutput dataOutput) {
        encode(dataOutput, nextDate);
    }
}
