/*
 * Reply with no fields of its own, registered under the pair 930, 12.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;

public class RightRegistrationRcv extends DSO {
    public static void doRegisterClass() {
        register(RightRegistrationRcv::new, 930, 12);
    }
}
