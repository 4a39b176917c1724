/*
 * Outbound message whose body is a single string field, written after the inherited header. The
 * constructor fixes the inherited IDs.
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
public class UserFavoriteGroupSnd extends DSO {

    public UserFavoriteGroupSnd() {
        // Service ID 0x000A is shared with UserChangePasswordSnd and WithdrawHistorySnd, so only
        // the process ID separates these messages.
        processID.setValue(0x0064);
        serviceID.setValue(0x000A);
        windowID.setValue(0x143D);
    }

    private FmString accountNumber = new FmString();

    @Override
    public void encode(ByteArrayDataOutput out) {
        super.encode(out);
        encode(out, accountNumber);
    }
}
