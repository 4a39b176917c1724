/*
 * Decodes one page of weekly index items. After the inherited fields, it reads high250 and low250
 * values, each followed by its date string, then an item array and a one-character flag. It reads
 * a trailing base-date status only when that flag is positive.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketIndexWeeklyRcv extends DSO<MarketIndexStatus> implements HtsPageAble<MarketWeeklyIndexItem> {

    public static void doRegisterClass() {
        // Passes the no-argument constructor with the numbers 380 and 21 to the inherited register
        // method.
        register(MarketIndexWeeklyRcv::new, 380, 21);
    }

    private FmFloat high250 = new FmFloat();
    private FmString high250date = new FmString();
    private FmFloat low250 = new FmFloat();
    private FmString low250date = new FmString();
    private FmArray<MarketWeeklyIndexItem> items = new FmArray<>(MarketWeeklyIndexItem::new, FmArray.SHORT_LENGTH);
    private FmChar next = new FmChar();

    public MarketIndexWeeklyRcv() {
        super();
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The base fields come first so that the reads below start at this message's own data.
        super.decode(byteBuffer);
        // The read order follows the argument order, so a moved field shifts every later read.
        this.decode(byteBuffer, this.high250, this.high250date, this.low250, this.low250date, this.items, this.next);
        // With a flag of zero or less, no status is created or read and the field keeps its prior
        // value.
        if (this.next.getValue() > 0) {
            this.status = new MarketIndexStatus();
            this.status.decode(byteBuffer);
        }
    }

}
