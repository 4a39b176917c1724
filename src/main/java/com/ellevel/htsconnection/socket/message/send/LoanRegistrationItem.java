/*
 * Describes one loan registration entry made of nineteen string fields and writes them out when
 * the entry is encoded. LoanRegistrationSnd creates these entries through its list, so each item
 * is written inside that request rather than sent on its own.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Only getters are generated, and every field is created at its declaration, so a getter never
 * returns null, even for an entry nobody has filled.
 */
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class LoanRegistrationItem extends DSO {
    private FmString accountNumber = new FmString();        // 고객계좌
    private FmString subNumber = new FmString();            // 부계좌
    private FmString password = new FmString();             // 비밀번호
    private FmString loanBankCode = new FmString();         // 대출은행코드
    private FmString settleBankCode = new FmString();       // 상환은행코드
    private FmString matchDate = new FmString();            // 체결일
    private FmString settleDate = new FmString();           // 상환일
    private FmString stockCode = new FmString();            // 종목코드
    private FmString matchQuantity = new FmString();        // 체결수량
    private FmString matchAmount = new FmString();          // 체결금액
    private FmString tradingFee = new FmString();           // 거래수수료
    private FmString adjustAmount = new FmString();         // 조정금액
    private FmString possibleAmount = new FmString();       // 가능금액
    private FmString loanAmount = new FmString();           // 대출금액
    private FmString feeRate = new FmString();              // 이율
    private FmString tax = new FmString();                  // 세금
    private FmString loanOrderType = new FmString();        // 주문유형
    private FmString contractNumber = new FmString();       // 대출계약번호
    private FmString totalLoanAmount = new FmString();      // 총대출금액

    @Override
    public void encode(ByteArrayDataOutput output) {
        // Unlike the request classes, this does not call super.encode, so only the nineteen fields
        // reach the helper, in the order listed here; moving an argument changes where that field
        // lands in the output.
        encode(output, accountNumber, subNumber, password, loanBankCode, settleBankCode,
                matchDate, settleDate, stockCode, matchQuantity, matchAmount, tradingFee, adjustAmount,
                possibleAmount, loanAmount, feeRate, tax, loanOrderType, contractNumber, totalLoanAmount
        );
    }
}
