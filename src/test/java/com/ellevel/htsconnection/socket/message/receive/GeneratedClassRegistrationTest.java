/*
 * Runs the generated registration once before all tests. It then checks that every request
 * resolves to its reply, and that every auto item decoded from zeroed bytes consumes a length its
 * attributes accept.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.Replies;
import com.ellevel.htsconnection.socket.message.AutoRcv;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.ByteBuffer;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GeneratedClassRegistrationTest {

    @BeforeAll
    static void register() {
        GeneratedClassRegistration.register();
    }

    @Test
    void everyRequestResolvesToItsReply() throws Exception {
        Replies.assertRegistered();
    }

    @Test
    void everyAutoItemReadsExactlyItsRegisteredLength() throws Exception {
        // AutoRcv itself is skipped. Each other item decodes a fresh 1024-byte buffer of zeros,
        // and position() after decode is the number of bytes it read. An item needing more than
        // 1024 bytes would throw BufferUnderflowException rather than fail the assertion.
        for (Map.Entry<String, Class<? extends AutoRcv>> entry : GeneratedClassRegistration.getAutoRcvMap().entrySet()) {
            if (entry.getValue() == AutoRcv.class) continue;
            AutoRcv.AutoRcvAttr attributes = AutoRcv.getAttributes(entry.getValue());
            assertNotNull(attributes, entry.getKey());
            ByteBuffer buffer = ByteBuffer.allocate(1024);
            Replies.create(entry.getValue()).decode(buffer);
            assertTrue(attributes.verifyPacketLength(buffer.position()), entry.getKey() + " read " + buffer.position());
        }
    }
}
