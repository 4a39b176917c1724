/*
 * Builds the packet sent after login, which carries user identity and session attributes as one
 * long user type and fifteen fixed-width strings. The constructor sets the header IDs. encode
 * appends the header, then all sixteen body fields in declaration order. isMapByClass always
 * returns true for this type. The string widths are fixed when the fields are created, so callers
 * only fill in values through the getters.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmLong;
import com.google.common.io.ByteArrayDataOutput;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AfterLoginSnd extends Packet {

    private final FmFixedLengthString loginId          = new FmFixedLengthString(15);	// 고객ID
    private final FmLong              userType         = new FmLong();				// 사용자 구분(딜러구분)
    private final FmFixedLengthString errorType        = new FmFixedLengthString(1);	// 에러 데이터 처리 구분
    private final FmFixedLengthString connectType      = new FmFixedLengthString(1);	// 접속 매체 정보
    private final FmFixedLengthString branchCode1      = new FmFixedLengthString(3);	// 지점코드 
    private final FmFixedLengthString branchCode2      = new FmFixedLengthString(2);	// 직원번호(Agent Code)
    private final FmFixedLengthString username         = new FmFixedLengthString(40);	// 성명
    private final FmFixedLengthString userLevel        = new FmFixedLengthString(2);	// 사용자레벨
    private final FmFixedLengthString personalId       = new FmFixedLengthString(20);
    private final FmFixedLengthString reconnectType    = new FmFixedLengthString(1);	// 재접속 여부
    private final FmFixedLengthString os               = new FmFixedLengthString(1);	// os 정보
    private final FmFixedLengthString mediaType        = new FmFixedLengthString(2);	// 접속 매체 구분
    private final FmFixedLengthString companyCode      = new FmFixedLengthString(3);	// 고객사구분 
    private final FmFixedLengthString langCode         = new FmFixedLengthString(1);	// 언어선택 구분
    private final FmFixedLengthString agencyCode       = new FmFixedLengthString(3);	// 대리점 코드
    private final FmFixedLengthString departmentCode   = new FmFixedLengthString(3);	// 사업단 코드

    public AfterLoginSnd() {
        // These IDs are assigned in the constructor so the header written by super.encode already
        // carries them.
        processID.setValue(32760);
        serviceID.setValue(127);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // The argument order is the wire order. The declared string widths add up to 98
        // (15+3+2+40+2+20+1+1+2+3+1+3+3 for the multi-field strings plus the two width-1 flags),
        // followed by the userType long in second place.
        encode(output,
        		loginId      ,
                userType     ,
                errorType    ,
                connectType  ,
                branchCode1  ,
                branchCode2  ,
                username     ,
                userLevel    ,
                personalId   ,
                reconnectType,
                os           ,
                mediaType    ,
                companyCode  ,
                langCode     ,
                agencyCode   ,
                departmentCode
        );
    }

    /**
     * Returns a constant that does not depend on any field of the instance.
     */
    @Override
    public boolean isMapByClass() {
        return true;
    }
}
