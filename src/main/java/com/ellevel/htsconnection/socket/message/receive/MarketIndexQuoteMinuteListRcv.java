/*
 * Decodes one page of minute index quote items. The inherited fields are read first, then two
 * integers, an item array and a one-character flag. Only when that flag is positive does a
 * trailing status with the next date and time follow.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketIndexQuoteMinuteListRcv extends DSO<MarketIndexQuoteMinuteStatus> implements HtsPageAble<MarketIndexQuoteMinuteItem> {

    public static void doRegisterClass() {
        // Passes the no-argument constructor with the numbers 410 and 5 to the inherited register
        // method.
        register(MarketIndexQuoteMinuteListRcv::new, 410, 5);
    }

    private FmInt serverDate = new FmInt();
    private FmInt serverTime = new FmInt();
    private FmArray<MarketIndexQuoteMinuteItem> items = new FmArray<>(MarketIndexQuoteMinuteItem::new, FmArray.SHORT_LENGTH);
    private FmChar next = new FmChar();

    public MarketIndexQuoteMinuteListRcv() {
        super();
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // The argument order sets the read order, so it must match the byte layout.
        this.decode(byteBuffer, this.serverDate, this.serverTime, this.items, this.next);
        // A flag of zero or less reads no further bytes and leaves status as it was.
        if (this.next.getValue() > 0) {
            this.status = new MarketIndexQuoteMinuteStatus();
            this.status.decode(byteBuffer);
        }
    }

}
