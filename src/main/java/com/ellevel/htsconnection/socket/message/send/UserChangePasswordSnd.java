/*
 * Carries four string fields for an outbound message and writes them after the inherited header on
 * a Guava byte output. The process, service and window IDs are fixed in the constructor.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class UserChangePasswordSnd extends DSO {

    public UserChangePasswordSnd() {
        processID.setValue(0x03DE);
        serviceID.setValue(0x000A);
        windowID.setValue(0x143D);
    }

    private FmString customerType = new FmString();
    private FmString accountNumber = new FmString();
    private FmString newPassword = new FmString();
    private FmString oldPassword = new FmString();

    @Override
    public void encode(ByteArrayDataOutput out) {
        super.encode(out);
        // newPassword is passed before oldPassword, and swapping the arguments swaps their
        // positions in the output.
        encode(out, customerType, accountNumber, newPassword, oldPassword);
    }
}
