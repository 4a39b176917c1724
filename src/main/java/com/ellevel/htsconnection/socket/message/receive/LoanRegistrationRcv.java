/*
 * A reply that relies entirely on DSO's inherited decoding.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class LoanRegistrationRcv extends DSO {
    public static void doRegisterClass() {
        register(LoanRegistrationRcv::new, 910, 13);
    }
}
