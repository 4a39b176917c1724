/*
 * Reply with no fields of its own, registered under the pair 501, 10.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class StockOrderRcv extends DSO {
    public static void doRegisterClass() {
        register(StockOrderRcv::new, 501, 10);
    }
}
