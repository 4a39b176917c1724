/*
 * Builds the outgoing query for sellable or buyable quantity on an account, from an account, a
 * sub-number, a password, a reference date and a read count, with AccountSellAbleStatus as its
 * status type. The constructor fixes the header IDs. encode then writes the inherited header, the
 * five body fields in declaration order and, last, the status block when one is attached.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.AccountSellAbleStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 계좌성 매수/매도 가능 수량 조회 
 *
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccountSellAbleSnd extends DSO<AccountSellAbleStatus> {

    private FmString account     = new FmString();   	// 계좌번호 + 상품구분
    private FmString subNo       = new FmString();
    private FmString password    = new FmString();   	// 비밀번호
    private FmString searchDate  = new FmString();   	// 기준일자(주문가능수량 대상 일자)
    private FmInt    readCount   = new FmInt();   		// 조회횟수
    
	 /** data service 초기화 **/
	 public AccountSellAbleSnd() {
		 // The header IDs are set in the constructor, so every instance carries them before encode
		 // writes the header.
		 processID.setValue(602);
		 serviceID.setValue(20);
	 }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // The argument order is the wire order, so reordering it changes the byte layout that the
        // receiver parses.
        encode(output, account, subNo, password, searchDate, readCount);
        // The status block is optional; when status is null the message ends right after
        // readCount.
        if(status != null) {
        	status.encode(output);
        }
    }

}
