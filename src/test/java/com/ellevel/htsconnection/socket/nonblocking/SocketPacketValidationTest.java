/*
 * Tests SocketPacketValidation, which accepts a packet by its length and its process and service
 * ids, and its use in SocketClient, where a packet that fails the validations is read and dropped
 * instead of delivered. Test packets come from packet(), which writes the length as an int and
 * both ids as shorts at the start of a zeroed buffer of that length.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.socket.message.Packet;
import org.junit.jupiter.api.Test;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SocketPacketValidationTest {

    private static SocketPacketValidation autoPackets() {
        SocketPacketValidation validation = new SocketPacketValidation();
        validation.setProcessId(32755);
        validation.setServiceId(0);
        // A length passes when it is 34 plus a multiple of 160: 194 = 34 + 160 passes, 195 does
        // not.
        validation.setPacketLengthVerification(length -> (length - 34) % 160 == 0);
        return validation;
    }

    private static byte[] packet(int length, int processId, int serviceId) {
        // The length field counts the whole buffer, its own bytes included.
        return ByteBuffer.allocate(length).putInt(length).putShort((short) processId).putShort((short) serviceId).array();
    }

    @Test
    void checkNeedsTheLengthAndBothIds() {
        SocketPacketValidation validation = autoPackets();
        Packet header = new Packet();
        header.getProcessID().setValue(32755);
        // 194 bytes with ids 32755 and 0 pass; changing only the length, only the process id or
        // only the service id fails.
        assertTrue(validation.check(194, header));
        assertFalse(validation.check(195, header));
        header.getProcessID().setValue(32754);
        assertFalse(validation.check(194, header));
        header.getProcessID().setValue(32755);
        header.getServiceID().setValue(1);
        assertFalse(validation.check(194, header));

        SocketPacketValidation exact = new SocketPacketValidation();
        // With a fixed length and no ids set, that length alone decides, here even for a header
        // with service id 1.
        exact.setExtractPacketLength(50);
        assertTrue(exact.check(50, header));
        assertFalse(exact.check(51, header));
    }

    @Test
    void matchPacketGivesTheLengthOfAMatchingPacketOnly() {
        SocketPacketValidation validation = autoPackets();
        byte[] bytes = new byte[300];
        System.arraycopy(packet(194, 32755, 0), 0, bytes, 10, 194);
        // matchPacket reads the header at the given offset, here 10 inside a larger array, and
        // returns the length 194; the ByteBuffer form returns that many bytes.
        assertEquals(194, validation.matchPacket(bytes, 10));
        assertEquals(194, validation.matchPacket(ByteBuffer.wrap(bytes), 10).length);
        // A wrong id or a rejected length gives 0, or null from the ByteBuffer form.
        assertEquals(0, validation.matchPacket(packet(194, 32754, 0), 0));
        assertNull(validation.matchPacket(ByteBuffer.wrap(packet(194, 32754, 0)), 0));
        assertEquals(0, validation.matchPacket(packet(195, 32755, 0), 0));

        SocketPacketValidation exact = new SocketPacketValidation();
        exact.setExtractPacketLength(194);
        // Ids 1 and 1 pass on the fixed length alone, and 200 bytes fail.
        assertEquals(194, exact.matchPacket(packet(194, 1, 1), 0));
        assertEquals(0, exact.matchPacket(packet(200, 1, 1), 0));
    }

    @Test
    void aPacketThatFailsTheChecksIsReadAndDropped() {
        List<Short> delivered = new ArrayList<>();
        SocketClient client = new SocketClient("test", SocketClient.Type.REALTIME, null, "127.0.0.1", 0, new SocketClient.Event() {
            public void connected(SocketClient socketClient, boolean connected) {
            }

            public void receive(SocketClient socketClient, Packet header, ByteBuffer byteBuffer) {
                delivered.add(header.getProcessID().getValue());
            }

            public void disconnected(SocketClient socketClient, Throwable error) {
            }
        });
        client.setPacketValidations(new SocketPacketValidation[]{autoPackets()});
        // Two packets back to back: 20 bytes with id 32754, which fails the validation, then 194
        // bytes with id 32755, which passes.
        ByteBuffer stream = ByteBuffer.allocate(20 + 194).put(packet(20, 32754, 0)).put(packet(194, 32755, 0)).flip();
        for (int i = 0; i < 10; i++) {
            // Each call copies as many stream bytes as fit in the client's buffer and returns the
            // count; once the stream is empty it returns 0.
            client.triggerRead(into -> {
                int n = Math.min(into.remaining(), stream.remaining());
                into.put(stream.slice(stream.position(), n));
                stream.position(stream.position() + n);
                return n;
            });
        }
        // Only the second packet reaches receive; the first was consumed, since the packet after
        // it in the stream was still found and delivered.
        assertEquals(List.of((short) 32755), delivered);
    }
}
