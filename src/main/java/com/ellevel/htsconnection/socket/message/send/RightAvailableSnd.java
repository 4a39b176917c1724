/*
 * Builds the rights-availability request for process 930, service 10, window 5181. After DSO's
 * header it writes right type, account, sub number and read count, then the status block if one is
 * attached.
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
public class RightAvailableSnd extends DSO {
    private FmString rightType = new FmString();
    private FmString account= new FmString();
    private FmString subNo= new FmString();
    private FmInt iReadCount = new FmInt();

    public RightAvailableSnd(){
        super();
        processID.setValue(930);
        serviceID.setValue(10);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output){
        super.encode(output);
        encode(output,rightType,account,subNo,iReadCount);
        // With no status set, the read count is the final value written.
        if(status != null) status.encode(output);
    }
}
