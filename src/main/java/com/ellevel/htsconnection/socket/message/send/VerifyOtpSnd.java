/*
 * Builds a fixed-layout outbound message on the CNV base, which sets type, control and flag values
 * where the DSO messages set a window ID. Its body is three fixed-length strings of length 1, 1
 * and 15, so 17 in all, written after the inherited header.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.google.common.io.ByteArrayDataOutput;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class VerifyOtpSnd extends CNV {

    public VerifyOtpSnd() {
        processID.setValue(0x7FF2);
        serviceID.setValue(0x0000);
        typeID.setValue(0x13);
        controlIndex.setValue(0x30);
        auxiliaryFlags.setValue(0x30);
    }

    /**
     * These fields are final, so callers fill them through the generated getters and cannot
     * replace them.
     */
    private final FmFixedLengthString processSeparator = new FmFixedLengthString(1);
    private final FmFixedLengthString dataSeparator = new FmFixedLengthString(1);
    private final FmFixedLengthString data = new FmFixedLengthString(15);

    @Override
    public void encode(ByteArrayDataOutput out) {
        super.encode(out);
        encode(out, processSeparator, dataSeparator, data);
    }
}
