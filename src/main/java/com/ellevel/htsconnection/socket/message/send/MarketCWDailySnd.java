/*
 * Builds a CW daily-data request with a code, a base date and a read count, written in that order
 * after the inherited fields and followed by the status field when one is set.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
// CW 일별 데이터 조회 { L -> H }
public class MarketCWDailySnd extends DSO {
    private FmString cwCode;                // CW코드
    private FmString baseDate;              // 기준일자(ASCII)
    private FmInt iReadCount;               // 읽어 들일 건수

    public MarketCWDailySnd() {
        cwCode = new FmString();
        baseDate = new FmString();
        iReadCount = new FmInt();

        processID.setValue(370);
        serviceID.setValue(30);
        windowID.setValue(5181);

        // cwCode 의 suffix 제거
        cwCode.setSuffix(null);
    }
    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, cwCode, baseDate, iReadCount);
        // status 가 있을 때만 인코딩
        if(status != null) {
            status.encode(output);
        }
    }
}
