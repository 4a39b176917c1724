/*
 * A loan reply with no body fields beyond what DSO decodes.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class LoanCancelRcv extends DSO {
    public static void doRegisterClass() {
        register(LoanCancelRcv::new, 910, 14);
    }
}
