/*
 * Decodes one page of order history. It reads the DSO part, an item array and a one-character next
 * flag. When the flag is above zero, an AccountOrderHistoryStatus follows in the same buffer and
 * becomes the reply's status.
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
public class AccountOrderHistoryRcv extends DSO<AccountOrderHistoryStatus> implements HtsPageAble<AccountOrderHistoryItem> {
    private FmArray<AccountOrderHistoryItem> items = new FmArray<>(AccountOrderHistoryItem::new, FmArray.SHORT_LENGTH);
    private FmChar next = new FmChar();

    public static void doRegisterClass() {
        // Shares 601 with AccountStockBalanceRcv; only the second number differs, 10 here against
        // 41.
        register(AccountOrderHistoryRcv::new, 601, 10);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        decode(byteBuffer, items, next);
        // Any positive flag value triggers the status read. With zero, nothing more is read and
        // status keeps its prior value.
        if (next.getValue() > 0) {
            status = new AccountOrderHistoryStatus();
            status.decode(byteBuffer);
        }
    }
}
