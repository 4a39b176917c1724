/*
 * String field with no length prefix that occupies a set number of bytes, given either as a fixed
 * length or by a supplier queried on each encode and decode. Encoding pads or cuts the text to
 * that many characters, then cuts or zero-pads the bytes; decoding reads exactly that many bytes
 * and trims the result.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.function.Supplier;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class FmFixedLengthString extends FmString {
    protected int length;
    protected Supplier<Integer> getLength;
    protected char fill = ' ';

    public FmFixedLengthString charset(Charset charset) {
        this.charset = charset;
        return this;
    }

    public FmFixedLengthString(int length) {
        // The suffix is cleared, and this class's encode does not write one either.
        this.suffix = null;
        this.length = length;
    }

    public FmFixedLengthString(Supplier<Integer> getLength) {
        this.suffix = null;
        this.getLength = getLength;
    }

    public FmFixedLengthString fillWith(char c) {
        this.fill = c;
        return this;
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // A supplier, when set, takes precedence over the fixed length.
        int length = this.getLength == null ? this.length : this.getLength.get();
        this.decode(byteBuffer, length);
        this.value = decrypt(this.value);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        // The field is length bytes long: a text that takes more bytes than characters is cut there.
        int length = this.getLength == null ? this.length : this.getLength.get();
        output.write(Arrays.copyOf(encrypt(this.value).getBytes(charset), length));
    }

    protected String encrypt(String s) {
        int length = this.getLength == null ? this.length : this.getLength.get();
        // With length 5, "ABCDEFG" becomes "ABCDE" and "AB" becomes "AB" followed by three fill
        // characters.
        if (s.length() > length) {
            return s.substring(0, length);
        } else if (s.length() < length) {
            char[] padding = new char[length - s.length()];
            Arrays.fill(padding, fill);
            return s + new String(padding);
        }
        return s;
    }

    protected String decrypt(String s) {
        // trim removes spaces and control characters at both ends, so a fill character other than
        // a space stays in the value.
        return s.trim();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
