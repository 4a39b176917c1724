/*
 * Encodes a put-through advertisement request: a numeric marketType and a read count follow the
 * inherited header, and status follows them when set. processID 340 with serviceID 10
 * distinguishes it from the put-through deal request, which uses serviceID 20.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketPutThroughAdvertiseStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketPutThroughAdvertiseSnd extends DSO<MarketPutThroughAdvertiseStatus> {

    @Getter
    private FmInt marketType = new FmInt();

    @Getter
    private FmInt iReadCount = new FmInt();

    public MarketPutThroughAdvertiseSnd() {
        processID.setValue(340);
        serviceID.setValue(10);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, marketType, iReadCount);
        // A null status is skipped, so the message then ends right after iReadCount.
        if (status != null)
            status.encode(output);
    }
}
