/*
 * Builds the rights-cancel request for process 930, service 14, window 5181, which shares its
 * process ID with RightAvailableSnd. After DSO's header it writes nine fields, from process type
 * through to procSeqNo.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class RightCancelSnd extends DSO{
    private FmString processType = new FmString();
    private FmString rightType = new FmString();
    private FmString baseDate = new FmString();
    private FmString stockCode = new FmString();
    private FmInt sequenceNumber = new FmInt();
    private FmString accountNumber = new FmString();
    private FmString subNumber= new FmString();
    private FmString jobType = new FmString();
    private FmString procSeqNo = new FmString();

    public RightCancelSnd(){
        super();
        processID.setValue(930);
        serviceID.setValue(14);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output){
        super.encode(output);
        // Only sequenceNumber is an integer; the rest are strings. Unlike RightAvailableSnd, no
        // status block is written after procSeqNo.
        encode(output,processType,rightType,baseDate,stockCode,sequenceNumber,accountNumber,subNumber,jobType,procSeqNo);
    }
    
}
