/*
 * Reply with no fields of its own, registered under the pair 920, 36.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class TransferStockRcv extends DSO {
    public static void doRegisterClass() {
        register(TransferStockRcv::new, 920, 36);
    }
}
