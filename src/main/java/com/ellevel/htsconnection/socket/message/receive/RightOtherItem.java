/*
 * Decodes one rights item: stock code, right name, base date, receipt quantity and date,
 * fraction-share amount and its date, and dividend amount and date. decode reads these nine
 * holders straight from the buffer in declaration order. Lombok adds getters, equals, hashCode and
 * toString over the fields.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class RightOtherItem extends Packet {

    /**
     * 종목코드
     */
    private FmString stockCode = new FmString();
    /**
     * 권리명
     */
    private FmString rightName = new FmString().charset(StandardCharsets.UTF_8);
    /**
     * 기준일
     */
    private FmString baseDate = new FmString();
    /**
     * 수령수량
     */
    private FmInt receiptQuantity = new FmInt();
    /**
     * 수령일
     */
    private FmString receiptDate = new FmString();
    /**
     * 단수주발생금액
     */
    private FmDouble fractionStockAmount = new FmDouble();
    private FmString fractionStockPaymentSate = new FmString();
    /**
     * 배당금액
     */
    private FmDouble dividendAmount = new FmDouble();
    /**
     * 배당일
     */
    private FmString dividendDate = new FmString();

    /**
     * No super.decode call, so reading starts at the buffer's current position with stockCode. The
     * listed order must match the byte layout, because each holder advances the buffer past its
     * own bytes.
     */
    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer, stockCode, rightName, baseDate, receiptQuantity, receiptDate, fractionStockAmount, fractionStockPaymentSate, dividendAmount, dividendDate);
    }
}
