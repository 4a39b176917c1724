/*
 * Reply with no fields of its own, registered under the pair 502, 60.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class StockOrderOddlotRcv extends DSO {
    public static void doRegisterClass() {
        register(StockOrderOddlotRcv::new, 502, 60);
    }
}
