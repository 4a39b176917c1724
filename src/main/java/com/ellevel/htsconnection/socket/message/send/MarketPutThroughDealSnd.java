/*
 * Encodes a put-through deal request with the same body as the advertisement request: marketType,
 * then iReadCount, after the header. It differs only in serviceID 20 and its
 * MarketPutThroughDealStatus type.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketPutThroughDealStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketPutThroughDealSnd extends DSO<MarketPutThroughDealStatus> {

    @Getter
    private FmInt marketType = new FmInt();

    @Getter
    private FmInt iReadCount = new FmInt();

    public MarketPutThroughDealSnd() {
        processID.setValue(340);
        serviceID.setValue(20);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, marketType, iReadCount);
        // Status is appended last and only when non-null; nothing in this class assigns it.
        if (status != null)
            status.encode(output);
    }
}
