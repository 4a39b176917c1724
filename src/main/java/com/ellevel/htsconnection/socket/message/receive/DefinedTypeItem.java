/*
 * Decodes one element of a defined-type list from the current buffer position, reading only two
 * fields.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmLong;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/**
 * One defined-type file: its name and the sequence number a DownloadDataSnd asks for.
 */
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class DefinedTypeItem extends Packet {
    private FmString fileName = new FmString();
    private FmLong seqNo = new FmLong();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Unlike the Rcv replies, this does not call super.decode, so nothing before fileName is
        // consumed. The order fileName, seqNo must match the bytes.
        decode(byteBuffer, fileName, seqNo);
    }
}
