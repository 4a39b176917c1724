/*
 * Decodes one withdrawal-history entry from a buffer into fifteen typed fields. All fifteen are
 * passed to the inherited Packet decode helper in a single call, so their argument order is the
 * read order. Three text fields are set to UTF-8, and the rest keep the FmString default charset.
 * Only decoding is overridden here.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Equality and hash code cover only these fields, because callSuper is left at its Lombok default
 * of false.
 */
@Getter
@EqualsAndHashCode
@ToString
public class WithdrawHistoryItem extends Packet {

    private FmString transactionDate = new FmString();
    private FmInt sequenceNumber = new FmInt();
    private FmInt tradeSequenceNumber = new FmInt();
    private FmString reservedTime = new FmString();
    private FmString transactionType = new FmString();
    private FmString bankCode = new FmString();
    private FmString bankName = new FmString().charset(StandardCharsets.UTF_8);
    private FmString bankAccountNumber = new FmString();
    private FmString transactionCode = new FmString();
    private FmString transactionName = new FmString().charset(StandardCharsets.UTF_8);
    private FmDouble amount = new FmDouble();
    private FmString approver = new FmString();
    private FmString approvalDate = new FmString();
    private FmString isCancel = new FmString();
    private FmString note = new FmString().charset(StandardCharsets.UTF_8);

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Moving, adding or dropping an argument shifts every later field onto the wrong part of
        // the buffer.
        decode(byteBuffer, transactionDate, sequenceNumber, tradeSequenceNumber, reservedTime, transactionType, bankCode, bankName, bankAccountNumber, transactionCode, transactionName, amount,
                approver,approvalDate, isCancel, note);
    }
}
