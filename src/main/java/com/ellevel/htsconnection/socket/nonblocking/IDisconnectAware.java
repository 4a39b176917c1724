/*
 * Lets callers get a future for a disconnect, and lets the implementer publish that disconnect.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import java.util.concurrent.CompletableFuture;

public interface IDisconnectAware {
    
    CompletableFuture<BaseHtsConnectionHandler> subscribeDisconnectEvent();
    void publishDisconnectEvent();
}
