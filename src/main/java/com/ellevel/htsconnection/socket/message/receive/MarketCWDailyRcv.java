/*
 * Decodes a paged daily response that extends the shared DSO header with the high250 and low250
 * values and their date strings, an array of MarketCWDailyItem entries, an underlying code and a
 * next flag. A MarketCWDailyStatus is read from the same buffer only when that flag is positive.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketCWDailyRcv extends DSO<MarketCWDailyStatus> implements HtsPageAble<MarketCWDailyItem> {

    private FmInt high250 = new FmInt();

    private FmString high250date = new FmString();

    private FmInt low250 = new FmInt();

    private FmString low250date = new FmString();

    private FmArray<MarketCWDailyItem> items = new FmArray<>(MarketCWDailyItem::new, FmArray.SHORT_LENGTH);

    private FmString underlyingCode = new FmString();

    private FmChar next = new FmChar();

    public static void doRegisterClass() {
        register(MarketCWDailyRcv::new, 370, 30);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The inherited fields are read first, so the buffer position is left at the start of
        // high250.
        super.decode(byteBuffer);
        // These are read in sequence from one buffer, so this order must match the byte layout;
        // swapping two entries would shift every later field, including the next flag.
        decode(byteBuffer, high250, high250date, low250, low250date, items, underlyingCode, next);
        // When next is zero or negative, no status bytes are consumed and this method does not
        // assign the status field.
        if (next.getValue() > 0) {
            this.status = new MarketCWDailyStatus();
            this.status.decode(byteBuffer);
        }
    }
}
