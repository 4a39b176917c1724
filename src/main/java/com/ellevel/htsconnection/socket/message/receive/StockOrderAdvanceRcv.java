/*
 * Reply with no fields of its own, registered under the pair 502, 10.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class StockOrderAdvanceRcv extends DSO {
    public static void doRegisterClass() {
        register(StockOrderAdvanceRcv::new, 502, 10);
    }
}
