package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

/**
 * Reply to AfterLoginSnd. The body is kept as received, because the handler sends this packet
 * again, header and body, on the realtime socket.
 */
public class AfterLoginRcv extends Packet {
    private byte[] body = new byte[0];

    public static void doRegisterClass() {
        register(AfterLoginRcv::new, 32760, 127);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        body = new byte[byteBuffer.remaining()];
        byteBuffer.get(body);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        output.write(body);
    }

    @Override
    public boolean isMapByClass() {
        return true;
    }
}
