/*
 * Test helpers that start an HtsServerStandIn from the stubs/hts-server properties, share one
 * selector thread across every handler they build, and create LoginData aimed at a started
 * server's login port. loginData needs a running server, because it reads the port from it.
 */
package com.ellevel.htsconnection;

import com.ellevel.htsconnection.socket.LoginData;
import com.ellevel.htsconnection.socket.nonblocking.BaseHtsConnectionHandler;
import com.ellevel.htsconnection.socket.nonblocking.SelectorHandler;
import standin.HtsServerStandIn;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.Selector;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The trading server stand-in on free loopback ports, and a selector thread, as a caller runs them.
 */
public final class StandIn {

    private static Selector selector;

    public static HtsServerStandIn start() throws IOException {
        return start(settings());
    }

    public static HtsServerStandIn start(Properties settings) throws IOException {
        // Setting all three ports to 0 replaces the file's values. The Properties passed in is
        // changed in place, and the actual login port is read back later through getLoginPort.
        settings.setProperty("loginPort", "0");
        settings.setProperty("dataPort", "0");
        settings.setProperty("realtimePort", "0");
        HtsServerStandIn server = new HtsServerStandIn(settings);
        server.start();
        return server;
    }

    public static Properties settings() throws IOException {
        return HtsServerStandIn.load(Path.of("stubs/hts-server/server.properties"));
    }

    /**
     * The first call starts a SelectorHandler on a daemon thread named selector, and every later
     * call returns that same Selector, so all handlers share one thread that does not keep the JVM
     * alive. An IOException is rethrown unchecked and leaves the field null, so a later call tries
     * again.
     */
    public static synchronized Selector selector() {
        if (selector == null) {
            try {
                SelectorHandler selectorHandler = new SelectorHandler();
                Thread thread = new Thread(selectorHandler, "selector");
                thread.setDaemon(true);
                thread.start();
                selector = selectorHandler.getSelector();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return selector;
    }

    public static BaseHtsConnectionHandler handler() {
        return new BaseHtsConnectionHandler("test", selector());
    }

    /** Only the login port is given: the data and realtime ports come from the login reply. */
    public static LoginData loginData(HtsServerStandIn server, String password) throws IOException {
        Properties settings = settings();
        return new LoginData(settings.getProperty("username"), password, settings.getProperty("host"), null,
                server.getLoginPort(), null, null, "1");
    }

    public static LoginData loginData(HtsServerStandIn server) throws IOException {
        return loginData(server, settings().getProperty("password"));
    }

    private StandIn() {
    }
}
