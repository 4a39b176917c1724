/*
 * Models a message that adds a serial, a function id, error and warning flags and an optional
 * typed status body after the common packet header. Decoding reads the header, these fields, then
 * the status; a nonzero flag turns the reply into a thrown HtsErrorException carrying this object.
 * Encoding writes only the header, serial and function id, and the error accessors report the code
 * and message read from a flagged reply.
 */
package com.ellevel.htsconnection.socket.message;

import com.ellevel.htsconnection.exceptions.HtsErrorException;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmWord;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DSO<T extends Packet> extends Packet {
    /**
     * Serial and function id are the only fields written by encode and the first ones read after
     * the header.
     */
    protected FmChar serial = new FmChar();
    protected FmChar functionID = new FmChar();
    protected FmChar errorFlags = new FmChar();
    protected FmChar warningFlags = new FmChar();
    /**
     * Decoded only when a flag is set; otherwise it keeps the value it was built with.
     */
    protected FmWord errorCode = new FmWord();
    protected FmString errorMessage = new FmString().charset(StandardCharsets.UTF_8);
    /**
     * Null until setStatus is called; while null, decode leaves any bytes after the flags unread.
     */
    protected T status;


    /**
     * Reads the header, then serial, function id, error flags and warning flags. A nonzero error or
     * warning flag reads the code and message and throws, so status is never decoded for such replies.
     */
    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        serial.decode(byteBuffer);
        functionID.decode(byteBuffer);
        errorFlags.decode(byteBuffer);
        warningFlags.decode(byteBuffer);
        if (errorFlags.getValue() != 0) {
            errorCode.decode(byteBuffer);
            errorMessage.decode(byteBuffer);
            throw new HtsErrorException(this);
        }
        if (warningFlags.getValue() != 0) {
            errorCode.decode(byteBuffer);
            errorMessage.decode(byteBuffer);
            throw new HtsErrorException(this);
        }
        if (this.status != null) {
            this.status.decode(byteBuffer);
        }
    }


    /**
     * Flags, error fields and status are not written, so the output is the header followed by
     * serial and function id only.
     */
    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        this.serial.encode(output);
        this.functionID.encode(output);

    }

    @Override
    public int getErrCode() {
        return errorCode.intValue();
    }

    /**
     * Returns the message only when isError sees a nonzero error code, and null otherwise.
     */
    @Override
    public String getErrMessage() {
        return this.isError() ? this.errorMessage.getValue() : null;
    }

    public void setStatus(T status) {
        this.status = status;
    }
}
