/*
 * Carries a received message holding one string next key, which decode fills from a ByteBuffer and
 * encode writes out, both through Packet's helpers.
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
@ToString
@EqualsAndHashCode(callSuper = true)
public class RightRegistrationHistoryStatus extends Packet {
    /**
     * Created up front so decode and encode never get a null field.
     */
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
