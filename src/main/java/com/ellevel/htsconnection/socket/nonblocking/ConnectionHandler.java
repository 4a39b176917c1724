/*
 * Contract for a connection with a settable ID and a liveness check.
 */
package com.ellevel.htsconnection.socket.nonblocking;

public interface ConnectionHandler {
    String getConnectionId();
    void setConnectionId(String connectionId);
    boolean checkConnectionDead();
}
