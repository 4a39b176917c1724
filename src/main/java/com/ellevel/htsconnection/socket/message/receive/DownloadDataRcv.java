/*
 * A CNV reply that decodes the shared header and then, only if no error is reported, reads seqNo,
 * fileSize and blockNum in that order as FmLong values. It registers its constructor under the
 * keys 32754, 0, 114.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.type.FmLong;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.nio.ByteBuffer;

@EqualsAndHashCode(callSuper = true)
@Data
public class DownloadDataRcv extends CNV {
    private FmLong seqNo = new FmLong();
    private FmLong fileSize = new FmLong();
    private FmLong blockNum = new FmLong();

    public static void doRegisterClass() {
        register(DownloadDataRcv::new, 32754, 0, 114);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // On an error header the three fields keep their initial values and the buffer is left
        // just after the header.
        if (isError()) return;
        decode(byteBuffer, seqNo, fileSize, blockNum);
    }
}
