/*
 * Decodes a received CNV message. The inherited part is read from the buffer first. Unless it
 * reports an error, four fields built with length 1 follow in the order given.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class VerifyOtpRcv extends CNV {


    @Getter
    private final FmFixedLengthString reset = new FmFixedLengthString(1);
    @Getter
    private final FmFixedLengthString processSeparator = new FmFixedLengthString(1);
    @Getter
    private final FmFixedLengthString dataSeparator = new FmFixedLengthString(1);
    @Getter
    private final FmFixedLengthString errorCount = new FmFixedLengthString(1);


    public static void doRegisterClass(){
        CNV.register(VerifyOtpRcv::new, 32754, 0, 19);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        
        // On error the rest of the buffer is left unread, and the four fields keep their freshly
        // constructed values.
        if(this.isError()) return;
        
        // The argument order is the read order, so swapping two fields makes each take the other's
        // position in the message.
        decode(byteBuffer, reset, processSeparator, dataSeparator, errorCount);

    }
}
