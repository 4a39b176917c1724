/*
 * Reply with no fields of its own, registered under the pair 920, 26.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class TransferCashRcv extends DSO {
    public static void doRegisterClass() {
        register(TransferCashRcv::new, 920, 26);
    }
}
