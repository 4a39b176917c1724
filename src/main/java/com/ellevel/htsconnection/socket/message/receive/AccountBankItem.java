/*
 * Holds four string fields: bank code, bank name, account and account name. decode reads them by
 * passing them, in that order, to the inherited multi-field decode of Packet.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class AccountBankItem extends Packet {
    private FmString bankCode = new FmString();
    private FmString bankName = new FmString();
    private FmString bankAccount = new FmString();
    /**
     * Only this field is given UTF-8; the other three keep FmString's default charset.
     */
    private FmString bankAccountName = new FmString().charset(StandardCharsets.UTF_8);

    @Override
    public void decode(ByteBuffer buff) {
        decode(buff, bankCode, bankName, bankAccount, bankAccountName);
    }
}
