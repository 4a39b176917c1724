/*
 * A DSO message that decodes its header and then the stock code, a UTF-8 stock name and the
 * estimated ceiling and floor prices in that order. The reference price is optional and is decoded
 * only when the remaining length matches. Unlike the CNV replies, no error check stops decoding
 * after the header.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@EqualsAndHashCode(callSuper = true)
@Data
public class EstimatedCeilFloorRcv extends DSO {
    private FmString stockCode = new FmString().suffix(null);
    /**
     * The name is decoded as UTF-8, while the code uses FmString's default charset.
     */
    private FmString stockName = new FmString().suffix(null).charset(StandardCharsets.UTF_8);
    private FmTInt estimatedCeilingPrice = new FmTInt();
    private FmTInt estimatedFloorPrice = new FmTInt();
    private FmTInt estimatedReferencePrice = new FmTInt();

    public static void doRegisterClass() {
        register(EstimatedCeilFloorRcv::new, 301, 3);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        decode(byteBuffer,
                stockCode,
                stockName,
                estimatedCeilingPrice,
                estimatedFloorPrice
        );

        // the reference price is only read when exactly 5 bytes remain
        if (byteBuffer.position() == byteBuffer.limit() - 5) {
            // Any other remainder, whether shorter or longer, leaves estimatedReferencePrice
            // undecoded at its initial value.
            decode(byteBuffer, estimatedReferencePrice);
        }
    }
}
