/*
 * Carries an outgoing packet, the class its reply is expected as, and an optional future. A
 * one-shot timer fails that future with TimeoutException once timeout milliseconds have passed.
 * initTimeout starts the timer at most once per instance, and run is the timer's callback. The
 * first constructor leaves the future null, so its timer completes nothing.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.socket.message.Packet;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

public class Request<R> extends TimerTask {

    Packet packet;
    Class<R> clazz;
    private CompletableFuture<R> completableFuture;
    private Timer timer;
    private Long timeout;

    public Request (Packet packet, Class<R> clazz, long timeout) {
        this.packet = packet;
        this.clazz = clazz;
        this.timeout = timeout;
    }

    public Request(Packet packet, CompletableFuture<R> completableFuture, Class<R>clazz, long timeout) {
        this.packet = packet;
        this.completableFuture = completableFuture;
        this.clazz = clazz;
        this.timeout = timeout;
    }

    public CompletableFuture<R> getCompletableFuture() {
        return completableFuture;
    }

    void initTimeout() {
        // Checking timer first avoids scheduling the same TimerTask twice, which Timer rejects
        // with IllegalStateException.
        if (timeout != null && timer == null) {
            timer = new Timer();
            timer.schedule(this, timeout);
        }
    }

    @Override
    public void run() {
        // A future that a reply has already completed is left as it is, so a late timer does not
        // replace the result.
        if (completableFuture != null && !completableFuture.isDone()) {
            completableFuture.completeExceptionally(new TimeoutException());
        }
    }

    public Class<R> getClazz() {
        return clazz;
    }
}
