/*
 * Holds a Packet together with a raw byte array; Lombok generates accessors and an all-field
 * constructor.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.socket.message.Packet;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Suspection {
    private Packet packet;
    private byte[] bytes;
}
