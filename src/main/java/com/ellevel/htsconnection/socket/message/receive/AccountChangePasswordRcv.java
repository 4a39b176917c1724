/*
 * Adds no fields to DSO, so the inherited decoding reads the whole reply.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class AccountChangePasswordRcv extends DSO {
    public static void doRegisterClass() {
        register(AccountChangePasswordRcv::new, 990, 10);
    }
}
