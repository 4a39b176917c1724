/*
 * Decodes the monthly market index reply using the same layout as the daily one. It reads the
 * 250-day high and low with their dates, an array of monthly rows, and a next flag. A positive
 * flag adds a trailing MarketIndexStatus block, which becomes status.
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

/*
    시장지표 월간 조회 응답
    Response type : 00380
*/
@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketIndexMonthlyRcv extends DSO<MarketIndexStatus> implements HtsPageAble<MarketMonthlyIndexItem> {
    private FmFloat high250;
    private FmString high250date;
    private FmFloat low250;
    private FmString low250date;
    private FmArray<MarketMonthlyIndexItem> items = new FmArray<>(MarketMonthlyIndexItem::new, FmArray.SHORT_LENGTH);
    private FmChar next = new FmChar();

    {
        high250 = new FmFloat();
        high250date = new FmString();
        low250 = new FmFloat();
        low250date = new FmString();
    }

    public static void doRegisterClass() {
        // Registered with 380 like the daily reply and told apart from it only by the second
        // argument, which is 22 here rather than 20.
        register(MarketIndexMonthlyRcv::new, 380, 22);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // The argument order is the wire order. The 250-day fields come before the array, so
        // reading them later would misalign every value that follows.
        decode(byteBuffer, high250, high250date, low250, low250date, items, next);
        if (next.getValue() > 0) {
            status = new MarketIndexStatus();
            status.decode(byteBuffer);
        }
    }

}
