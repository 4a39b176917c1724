/*
 * An industry list reply decoded wholly by DSO.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class MarketIndustryListRcv extends DSO {
    public static void doRegisterClass() {
        register(MarketIndustryListRcv::new, 380, 30);
    }
}
