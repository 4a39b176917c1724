/*
 * Adds no fields to CNV; doRegisterClass hands its constructor to the inherited register call.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.CNV;

public class UnknownCnv extends CNV {

    public static void doRegisterClass() {
        register(UnknownCnv::new, 0x7FF2, 10, 0);
    }
}
