/*
 * Reply with no fields of its own, registered under the pair 930, 14.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class RightCancelRcv extends DSO {
    public static void doRegisterClass() {
        register(RightCancelRcv::new, 930, 14);
    }
}
