/*
 * Reply that reads the inherited DSO part and then one array of RiseFallRankItem from the same
 * buffer. It has no next flag and no status step. It uses the raw DSO type and is registered under
 * 310, 10.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class RiseFallRankRcv extends DSO implements HtsPageAble<RiseFallRankItem> {
    private FmArray<RiseFallRankItem> items = new FmArray<>(RiseFallRankItem::new, FmArray.SHORT_LENGTH);

    public static void doRegisterClass() {
        register(RiseFallRankRcv::new, 310, 10);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // The items are read only after super.decode has moved the buffer past the inherited part,
        // so they start at the right offset.
        decode(byteBuffer, items);
    }
}
