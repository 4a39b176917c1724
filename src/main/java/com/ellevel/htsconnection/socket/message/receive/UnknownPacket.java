/*
 * Adds no fields to Packet; doRegisterClass hands its constructor to the inherited register call,
 * passing 0x7FFE twice.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;

public class UnknownPacket extends Packet {

    public static void doRegisterClass() {
        register(UnknownPacket::new, 0x7FFE, 0x7FFE);
    }
}
