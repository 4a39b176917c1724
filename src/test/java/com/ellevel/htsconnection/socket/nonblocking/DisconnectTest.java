/*
 * Drives BaseHtsConnectionHandler against an HtsServerStandIn, and against a loopback ServerSocket
 * that accepts but never replies, to check how a session ends. The tests expect pending futures to
 * fail with ConnectionClosedException, each disconnect listener to run once, and later sends to
 * fail at once. They also check that checkConnectionDead ends a silent session and that login
 * falls back to a backup host when its first host refuses. Registration runs before the server
 * starts, and the server stops after all tests.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.StandIn;
import com.ellevel.htsconnection.exceptions.ConnectionClosedException;
import com.ellevel.htsconnection.socket.DataConnectionInfo;
import com.ellevel.htsconnection.socket.LoginData;
import com.ellevel.htsconnection.socket.message.receive.AccountBankRcv;
import com.ellevel.htsconnection.socket.message.receive.AfterLoginRcv;
import com.ellevel.htsconnection.socket.message.receive.GeneratedClassRegistration;
import com.ellevel.htsconnection.socket.message.receive.LogInRcv;
import com.ellevel.htsconnection.socket.message.send.AccountBankSnd;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.HtsServerStandIn;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.*;

class DisconnectTest {

    private static HtsServerStandIn server;

    @BeforeAll
    static void start() throws Exception {
        GeneratedClassRegistration.register();
        server = StandIn.start();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /** A handler on a data socket whose server never answers. */
    private static BaseHtsConnectionHandler resume(BaseHtsConnectionHandler handler, ServerSocket silent,
                                                   List<CompletableFuture<?>> pending) throws Exception {
        // Connection info starts from the real login data, then its host and data port are swapped
        // for the silent socket, so startFromData connects to a peer that never answers. The
        // data-start future and an AccountBankSnd request future both go into pending.
        DataConnectionInfo info = new DataConnectionInfo();
        info.update(StandIn.loginData(server));
        info.setHost(silent.getInetAddress().getHostAddress());
        info.setDataPort(silent.getLocalPort());
        pending.add(handler.startFromData(info));
        pending.add(handler.sendMessageFuture(new AccountBankSnd(), AccountBankRcv.class));
        return handler;
    }

    /**
     * Waits at most 10 seconds. A future that completes normally or times out fails the test, and
     * the failure's cause must be ConnectionClosedException.
     */
    private static void assertClosed(CompletableFuture<?> future) {
        ExecutionException failure = assertThrows(ExecutionException.class, () -> future.get(10, TimeUnit.SECONDS));
        assertInstanceOf(ConnectionClosedException.class, failure.getCause());
    }

    @Test
    void aServerCloseFailsPendingRequestsAndRunsEachListenerOnce() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            AtomicInteger first = new AtomicInteger();
            AtomicInteger second = new AtomicInteger();
            BaseHtsConnectionHandler handler = StandIn.handler();
            handler.subscribeDisconnectEvent(error -> first.incrementAndGet());
            handler.subscribeDisconnectEvent(error -> second.incrementAndGet());
            List<CompletableFuture<?>> pending = new ArrayList<>();
            resume(handler, silent, pending);
            try (Socket accepted = silent.accept()) {
                // Reading one byte blocks until the handler has written something. Closing the
                // accepted socket at the end of this block is the server close being tested.
                accepted.getInputStream().read();
                // The after-login request waits by class.
                for (int i = 0; i < 100 && !handler.getClassKeyMap().containsKey(AfterLoginRcv.class); i++) Thread.sleep(20);
                // The loop polls up to 100 times at 20 ms, about two seconds. If the key never
                // appears, get returns null and getFuture throws.
                pending.add(handler.getClassKeyMap().get(AfterLoginRcv.class).getFuture());
            }
            pending.forEach(DisconnectTest::assertClosed);
            // Listeners may run after the futures fail, so this waits up to about two seconds for
            // the second listener before counting.
            for (int i = 0; i < 100 && second.get() == 0; i++) Thread.sleep(20);
            // A second disconnect runs no listener again.
            handler.disconnected(null, null);
            assertEquals(1, first.get());
            assertEquals(1, second.get());
            assertTrue(handler.isDisconnected());

            // Once disconnected, a new request comes back already completed exceptionally, with
            // the same ConnectionClosedException as its cause.
            CompletableFuture<AccountBankRcv> later = handler.sendMessageFuture(new AccountBankSnd(), AccountBankRcv.class);
            assertTrue(later.isCompletedExceptionally());
            assertClosed(later);
        }
    }

    @Test
    void checkConnectionDeadEndsASessionThatHeardNothing() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            AtomicInteger calls = new AtomicInteger();
            BaseHtsConnectionHandler handler = StandIn.handler();
            handler.subscribeDisconnectEvent(error -> calls.incrementAndGet());
            List<CompletableFuture<?>> pending = new ArrayList<>();
            resume(handler, silent, pending);
            // This handler never heard from the server, so the check reports it dead and, on its
            // own, fails both pending futures and runs the listener once.
            assertTrue(handler.checkConnectionDead());
            pending.forEach(DisconnectTest::assertClosed);
            assertEquals(1, calls.get());
        }

        BaseHtsConnectionHandler loggedIn = StandIn.handler();
        // A full login against the real server. That session is not judged dead, and
        // closeConnections closes both the login and the data channels.
        loggedIn.startFromLogin(StandIn.loginData(server)).get(10, TimeUnit.SECONDS);
        assertFalse(loggedIn.checkConnectionDead());
        loggedIn.closeConnections();
        assertFalse(loggedIn.getLogin().socketChannel.isOpen());
        assertFalse(loggedIn.getData().socketChannel.isOpen());
    }

    @Test
    void theLoginMovesOnToTheNextHostWhenOneRefuses() throws Exception {
        LoginData loginData = StandIn.loginData(server);
        String good = loginData.getHost();
        // Nothing listens on this other loopback address.
        loginData.setHost("127.0.0.2");
        loginData.setBackupHosts(List.of(good));
        BaseHtsConnectionHandler handler = StandIn.handler();
        CompletableFuture<LogInRcv> login = handler.startFromLogin(loginData);
        // Right after startFromLogin returns, the login connection already sits on the backup
        // host, because the primary refused.
        assertEquals(good, handler.getLogin().getHost());
        // The login reply comes over that socket. The data socket is opened on loginData's own
        // host, which refuses, so the login as a whole fails.
        assertThrows(ExecutionException.class, () -> login.get(10, TimeUnit.SECONDS));
        LoginTest.assertLoggedIn(handler.getLoginResponse());
        handler.closeConnections();

        // When the primary and the only backup both refuse, the login future fails with
        // ConnectException as its cause.
        loginData.setBackupHosts(List.of("127.0.0.3"));
        CompletableFuture<LogInRcv> refused = StandIn.handler().startFromLogin(loginData);
        ExecutionException failure = assertThrows(ExecutionException.class, () -> refused.get(10, TimeUnit.SECONDS));
        assertInstanceOf(ConnectException.class, failure.getCause());
    }
}
