package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;

import java.nio.ByteBuffer;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Field widths sum to 228: 12+13+1+40 = 66 for the account, plus three bank blocks of 4+10+40 = 54
 * each. Equality and hashCode ignore Packet's own state.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AccountItem extends Packet {

    private final FmFixedLengthString atNumber = new FmFixedLengthString(12);          // 계좌번호명
    private final FmFixedLengthString atPass = new FmFixedLengthString(13);            // 계좌비밀번호
    private final FmFixedLengthString atOwner = new FmFixedLengthString(1);           // 사용자구분
    private final FmFixedLengthString atName = new FmFixedLengthString(40);            // 계좌명

    //계좌 이체에 설정된 기본 은행과 계좌 #1 정보
    private final FmFixedLengthString bankCode1 = new FmFixedLengthString(4);         // 이체가능계좌 #1 은행 코드
    private final FmFixedLengthString bankName1 = new FmFixedLengthString(10);        // 이체가능계좌 #1 은행 명
    private final FmFixedLengthString bankAccount1 = new FmFixedLengthString(40);     // 이체가능계좌 #1 계좌 번호

    //계좌 이체에 설정된 기본 은행과 계좌 #2 정보
    private final FmFixedLengthString bankCode2 = new FmFixedLengthString(4);         // 이체가능계좌 #2 은행 코드
    private final FmFixedLengthString bankName2 = new FmFixedLengthString(10);        // 이체가능계좌 #2 은행 명
    private final FmFixedLengthString bankAccount2 = new FmFixedLengthString(40);     // 이체가능계좌 #2 계좌 번호

    //계좌 이체에 설정된 기본 은행과 계좌 #3 정보
    private final FmFixedLengthString bankCode3 = new FmFixedLengthString(4);         // 이체가능계좌 #3 은행 코드
    private final FmFixedLengthString bankName3= new FmFixedLengthString(10);         // 이체가능계좌 #3 은행 명
    private final FmFixedLengthString bankAccount3 = new FmFixedLengthString(40);     // 이체가능계좌 #3 계좌 번호

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Arguments follow the field layout of the record, so adding, removing or reordering one
        // shifts every field after it.
        this.decode(byteBuffer, atNumber, atPass, atOwner, atName, bankCode1, bankName1, bankAccount1, bankCode2, bankName2, bankAccount2, bankCode3, bankName3, bankAccount3);
    }
}
