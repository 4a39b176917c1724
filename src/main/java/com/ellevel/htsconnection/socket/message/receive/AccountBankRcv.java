/*
 * Decodes an account bank reply: the DSO part first, then a single array of AccountBankItem.
 * Unlike the paged replies in this package, it reads no next flag and sets no status.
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
public class AccountBankRcv extends DSO implements HtsPageAble<AccountBankItem> {
    /**
     * Each element is built by AccountBankItem::new and decoded in turn; SHORT_LENGTH is the
     * option that sets how the element count is read.
     */
    private FmArray<AccountBankItem> items = new FmArray<>(AccountBankItem::new, FmArray.SHORT_LENGTH);

    public static void doRegisterClass() {
        register(AccountBankRcv::new, 999, 3);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The base part comes first, so the array starts right after DSO's own fields.
        super.decode(byteBuffer);
        decode(byteBuffer, items);
    }
}
