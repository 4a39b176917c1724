/*
 * Decodes one order-history record from a received byte buffer into typed field holders that each
 * read their own part of the data. Each field starts as an empty FmString, FmInt or FmDouble
 * holder, and decode hands all of them to the Packet base method in a single argument list. The
 * order of that list sets the order in which values are taken from the buffer. A few text fields,
 * such as sell/buy type, order status, media type and reason, are set to decode as UTF-8; the
 * other strings use FmString's default charset.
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
 * Lombok generates getters that return the holder objects rather than plain values, and equality
 * compares only the fields declared here, not any Packet state.
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class AccountOrderHistoryItem extends Packet {
    /**
     * Read first in each record, ahead of the order date.
     */
    private FmString no = new FmString();
    /**
     * 주문년월일
     */
    private FmString orderDate = new FmString();
    /**
     * 주문접수시각
     */
    private FmString orderTime = new FmString();
    /**
     * 종목번호
     */
    private FmString stockCode = new FmString();
    /**
     * 매매구분:매도, 매수
     */
    private FmString sellBuyType = new FmString().charset(StandardCharsets.UTF_8);
    /**
     * 주문유형: 보통, 시장가, 지정가, 조건부지정가, 우선지정가, 최유리지정가
     */
    private FmString orderType = new FmString();
    /**
     * 주문수량
     */
    private FmInt orderQuantity = new FmInt();
    /**
     * 최유리/우선지정가 주문원값
     */
    private FmInt topQuantityOfIO = new FmInt();
    /**
     * 주문가격
     */
    private FmInt orderPrice = new FmInt();
    /**
     * 주문금액
     */
    private FmDouble orderAmount = new FmDouble();
    /**
     * 스탑지정가주문 주문원값
     */
    private FmInt stopPriceOfSO = new FmInt();
    /**
     * 체결수량
     */
    private FmInt matchedQuantity = new FmInt();
    /**
     * 체결가격
     */
    private FmInt matchedPrice = new FmInt();
    /**
     * 체결금액
     */
    private FmDouble matchedAmount = new FmDouble();
    /**
     * 미체결수량
     */
    private FmInt unmatchedQuantity = new FmInt();
    /**
     * 정정/취소구분
     */
    private FmString modifyCancelType = new FmString().charset(StandardCharsets.UTF_8);
    /**
     * 정정/취소수량
     */
    private FmInt modifyCancelQuantity = new FmInt();
    /**
     * 주문상태
     */
    private FmString orderStatus = new FmString().charset(StandardCharsets.UTF_8);
    /**
     * 반환체결시간
     */
    private FmString orderTimeContract = new FmString();
    /**
     * 계좌번호
     */
    private FmString accountNumber = new FmString();
    /**
     * 종목계좌번호
     */
    private FmString subNumber = new FmString();
    /**
     * 주문번호
     */
    private FmInt orderNumber = new FmInt();
    /**
     * 원주문번호
     */
    private FmInt originalOrderNumber = new FmInt();
    /**
     * User ID
     */
    private FmString userId = new FmString();
    /**
     * 사용자식별번호
     */
    private FmString userIdentifierNo = new FmString();
    /**
     * 매체구분
     */
    private FmString mdmTp = new FmString().charset(StandardCharsets.UTF_8);
    /**
     * 거부/취소 사유 or 접수형태
     */
    private FmString cancelReason = new FmString().charset(StandardCharsets.UTF_8);

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The argument order must match the record layout exactly: moving, dropping or inserting a
        // field shifts every later field onto the wrong bytes.
        this.decode(byteBuffer,
                no, orderDate, orderTime, stockCode, sellBuyType, orderType, orderQuantity,
                topQuantityOfIO, orderPrice, orderAmount, stopPriceOfSO, matchedQuantity, matchedPrice,
                matchedAmount, unmatchedQuantity, modifyCancelType, modifyCancelQuantity, orderStatus, orderTimeContract,
                accountNumber, subNumber, orderNumber, originalOrderNumber, userId, userIdentifierNo, mdmTp, cancelReason);
    }
}
