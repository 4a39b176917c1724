/*
 * Decodes a page of put-through advertisements. After the DSO part it reads an item array and a
 * next flag. When the flag is above zero, it reads a MarketPutThroughAdvertiseStatus holding a
 * baseTime from the rest of the buffer.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketPutThroughAdvertiseRcv extends DSO<MarketPutThroughAdvertiseStatus> implements HtsPageAble<MarketPutThroughAdvertiseItem> {
    private FmArray<MarketPutThroughAdvertiseItem> items = new FmArray<>(MarketPutThroughAdvertiseItem::new, FmArray.SHORT_LENGTH);
    private FmChar next = new FmChar();

    public static void doRegisterClass() {
        // 340 with 10; the deal reply uses 340 with 20.
        register(MarketPutThroughAdvertiseRcv::new, 340, 10);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        decode(byteBuffer, items, next);
        // A positive flag creates and decodes a new status; zero ends decoding and leaves status
        // unchanged.
        if (next.getValue() > 0) {
            status = new MarketPutThroughAdvertiseStatus();
            status.decode(byteBuffer);
        }
    }
}
