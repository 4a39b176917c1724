/*
 * Runs the event loop for one NIO selector shared by the SocketClient instances that register with
 * it and attach themselves to their keys. Each pass waits at most 500 ms and then hands every
 * ready key to its client: connect completion first, then read, then write. Exceptions are logged
 * and the loop goes on, and it has no exit condition.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectorHandler implements Runnable {

    private static final Logger log = LoggerFactory.getLogger(SelectorHandler.class);

    private Selector selector;

    private final AtomicInteger totalConnection = new AtomicInteger();

    private volatile boolean isRunning = false;


    public Selector getSelector() {
        return selector;
    }

    public SelectorHandler() throws IOException {
        this.selector = Selector.open();
    }

    @Override
    public void run() {
        log.warn("start selector handler");
        while (true) {
            try {
                // The timeout lets the loop pass even when no channel is ready.
                selector.select(500L);
                // Get keys
                Set<SelectionKey> selectedKeys = selector.selectedKeys();
                Iterator<SelectionKey> iter = selectedKeys.iterator();
                while (iter.hasNext()) {

                    SelectionKey key = iter.next();
                    // The selector never removes handled keys from its selected set, so without
                    // this removal the same key would be dispatched again on the next pass.
                    iter.remove();
                    // A key cancelled by a client's disconnect is skipped, because its ready-state
                    // tests would throw CancelledKeyException.
                    if (!key.isValid()) {
                        continue;
                    }

                    // The attachment is the client that registered the channel in
                    // SocketClient.start.
                    if (key.isConnectable()) {
                        ((SocketClient) key.attachment()).triggerConnected(key);
                    }

                    if (key.isReadable()) {
                        ((SocketClient) key.attachment()).triggerRead(key);
                    }

                    if (key.isWritable()) {
                        ((SocketClient) key.attachment()).triggerSend(key);
                    }
                }

            } catch (Exception e) {
                log.error("while reading selector", e);
            }
        }
    }
}
