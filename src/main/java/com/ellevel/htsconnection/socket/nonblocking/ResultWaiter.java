/*
 * Wraps a future that a reply completes either with a value or with an error. multi only sets a
 * flag and returns the same waiter, so it can be chained after the constructor.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import lombok.Data;
import lombok.ToString;

import java.util.concurrent.CompletableFuture;

@Data
@ToString
public class ResultWaiter<T> {
    private CompletableFuture<T> future;
    private boolean multi = false;

    public ResultWaiter<T> multi() {
        multi = true;
        return this;
    }

    public ResultWaiter(CompletableFuture<T> future) {
        this.future = future;
    }

    /**
     * With no future there is nobody to hand the value to, so the call fails instead of dropping
     * it. A second response has no effect, because CompletableFuture keeps its first outcome.
     */
    public void response(T t) {
        if (future != null) {
            future.complete(t);
        } else {
            throw new RuntimeException("No responder");
        }
    }

    public void response(Throwable e) {
        if (future != null) {
            future.completeExceptionally(e);
        } else {
            throw new RuntimeException("No responder");
        }
    }
}
