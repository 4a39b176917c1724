/*
 * Builds the login request on the CNV base: five fixed-width fields, sized once in the
 * constructor, are encoded after the inherited fields.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.type.FmEnCryptXorString;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
// 로그인 { L -> H }
public class LogInSnd extends CNV {

    /**
     * All five fields are final and sized at construction, so their widths cannot change per
     * instance; the five widths add up to 51.
     */
    private final FmFixedLengthString userId;   // 사용자아이디
    private final FmEnCryptXorString password;  // 암호화된 로그인 암호
    private final FmFixedLengthString pcIP;     // PC 아이피
    private final FmFixedLengthString maeChe;   // 매체구분
    private final FmFixedLengthString vnSec;    // 버전정보

    public LogInSnd() {
        userId = new FmFixedLengthString(15);
        password = new FmEnCryptXorString(16);
        pcIP = new FmFixedLengthString(15);
        maeChe = new FmFixedLengthString(2);
        vnSec = new FmFixedLengthString(3);

        processID.setValue(65522);
        serviceID.setValue(0);
        // This message sets typeID, where the DSO-based requests set windowID instead.
        typeID.setValue(32);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, userId, password, pcIP, maeChe, vnSec);
    }
}
