/*
 * Carries a received message with a string next key and an integer list count, read from a
 * ByteBuffer and written to Guava's ByteArrayDataOutput through the Packet base helpers.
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

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class RightOtherStatus extends Packet {
    private FmString nextKey = new FmString();
    private FmInt listCount = new FmInt();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The field order here matches encode below, so keep both lists in step.
        decode(byteBuffer, nextKey, listCount);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        encode(output, nextKey, listCount);
    }
}
