/*
 * Reply holding only a next flag after the inherited DSO part. When the flag is positive, a
 * TransferStockHistoryStatus is decoded from the remaining bytes. Registered under 930, 25.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class TransferStockHistoryRcv extends DSO<TransferStockHistoryStatus> {
    private FmChar next = new FmChar();

    public static void doRegisterClass() {
        register(TransferStockHistoryRcv::new, 930, 25);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        decode(byteBuffer, next);
        // A flag of zero leaves status untouched and reads nothing more from the buffer.
        if (next.getValue() > 0) {
            status = new TransferStockHistoryStatus();
            status.decode(byteBuffer);
        }
    }
}
