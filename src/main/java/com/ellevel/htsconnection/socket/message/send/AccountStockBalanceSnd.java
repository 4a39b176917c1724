/*
 * Builds the outgoing request for a combined account balance lookup from an account number, a
 * sub-number, a bank code and a list read count. An instance initializer sets the process, service
 * and window IDs. encode writes the header, then the four body fields, then any attached status
 * block.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 계좌종합 잔고조회 
 *
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccountStockBalanceSnd extends DSO {

    private FmString accountNumber = new FmString();		// 계좌번호
    private FmString subNumber = new FmString();
    private FmString bankCode = new FmString();				// 은행코드
    private FmInt iReadCount = new FmInt();					// 리스트 조회수
    
    {
        // The instance initializer runs before any constructor body, so these three IDs are
        // already set on every new instance.
        processID.setValue(601);
        serviceID.setValue(41);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // The fields are written in this order after the header, and the receiver parses them in
        // the same order.
        encode(
                output,
                accountNumber, subNumber, bankCode, iReadCount
        );

        // With no status attached, the packet ends after iReadCount.
        if(status != null) {
        	status.encode(output);
        }
    }

}
