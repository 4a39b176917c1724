/*
 * A reply without its own fields, registered under 370 and 10.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class MarketCWCurrentPriceRcv extends DSO {
    public static void doRegisterClass() {
        register(MarketCWCurrentPriceRcv::new, 370, 10);
    }
}
