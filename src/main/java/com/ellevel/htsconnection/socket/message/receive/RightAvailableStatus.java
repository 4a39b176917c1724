/*
 * Holds a single next-key string for paged rights-availability data. Decode and encode use the
 * same field, so a key read here can be written back out in the same layout.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class RightAvailableStatus extends Packet {

    private FmString nextKey = new FmString();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer, nextKey);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        encode(output, nextKey);
    }
}
