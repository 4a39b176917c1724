package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;
import com.ellevel.htsconnection.socket.message.Packet;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import org.junit.jupiter.api.Test;

import java.nio.ByteBuffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class WireTypesTest {

    private static ByteBuffer write(Model model) {
        ByteArrayDataOutput output = ByteStreams.newDataOutput();
        model.encode(output);
        return ByteBuffer.wrap(output.toByteArray());
    }

    @Test
    void eachTypeWritesAndReadsItsWidth() {
        FmByte fmByte = new FmByte();
        fmByte.setValue(-7);
        FmLong fmLong = new FmLong();
        fmLong.setValue(70000);
        FmFloat fmFloat = new FmFloat();
        fmFloat.setValue(1.5f);

        ByteBuffer bytes = write(fmByte);
        assertEquals(1, bytes.remaining());
        FmChar readByte = new FmChar();
        readByte.decode(bytes);
        assertEquals(-7, readByte.getValue());

        bytes = write(fmLong);
        assertEquals(4, bytes.remaining());
        FmInt readLong = new FmInt();
        readLong.decode(bytes);
        assertEquals(70000, readLong.getValue());

        bytes = write(fmFloat);
        assertEquals(4, bytes.remaining());
        FmFloat readFloat = new FmFloat();
        readFloat.decode(bytes);
        assertEquals(1.5f, readFloat.getValue());

        // The header is size 4, four words, two bytes and the reserved word.
        assertEquals(16, new Packet().encode().length);
    }

    @Test
    void wordNarrowsToTheShortItSends() {
        FmWord word = new FmWord();
        word.setValue(65522);
        ByteBuffer bytes = write(word);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xF2}, bytes.array());
        FmWord read = new FmWord();
        read.decode(bytes);
        assertEquals((short) -14, read.getValue());
        assertEquals(-14, read.intValue());
    }

    @Test
    void longTakesTheDefaultOnlyForNull() {
        FmLong fmLong = new FmLong();
        fmLong.setValue(null, 8);
        assertEquals(8, fmLong.getValue());
        fmLong.setValue(3, 8);
        assertEquals(3, fmLong.getValue());
    }
}
