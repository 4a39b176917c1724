/*
 * Registers WithdrawRegistrationRcv, a DSO with no members of its own, under 920 and 11.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class WithdrawRegistrationRcv extends DSO {
    public static void doRegisterClass() {
        register(WithdrawRegistrationRcv::new, 920, 11);
    }
}
