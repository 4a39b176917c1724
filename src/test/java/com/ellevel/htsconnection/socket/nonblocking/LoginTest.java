/*
 * Logs in against a local HtsServerStandIn through BaseHtsConnectionHandler and checks the decoded
 * LogInRcv for each way a session can start: a full login with OTP, a login that skips OTP against
 * a server lacking that reply, a rejected password, and a resume straight on the data socket. One
 * server is started for the whole class after GeneratedClassRegistration.register() has run, and
 * each test makes its own handler. Every test waits at most 10 seconds on the future that
 * startFromLogin or startFromData returns.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.StandIn;
import com.ellevel.htsconnection.exceptions.HtsErrorException;
import com.ellevel.htsconnection.socket.DataConnectionInfo;
import com.ellevel.htsconnection.socket.LoginData;
import com.ellevel.htsconnection.socket.message.receive.GeneratedClassRegistration;
import com.ellevel.htsconnection.socket.message.receive.LogInRcv;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.HtsServerStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoginTest {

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

    /**
     * The expected values are what the server's data gives the login account; index 1 is the
     * second of exactly two accounts, so a reply that drops or reorders an account fails here.
     */
    static void assertLoggedIn(LogInRcv login) {
        assertEquals("NGUYEN VAN DEMO", login.getHtsName().getValue());
        assertEquals(2, login.getAccounts().size());
        assertEquals("0001234568", login.getAccounts().get(1).getAtNumber().getValue());
        assertEquals("SECONDBANK", login.getAccounts().get(1).getBankName1().getValue());
    }

    @Test
    void logInWithOtp() throws Exception {
        BaseHtsConnectionHandler handler = StandIn.handler();
        assertLoggedIn(handler.startFromLogin(StandIn.loginData(server)).get(10, TimeUnit.SECONDS));
        // The login future is already complete, and the test requires OTP verification and the
        // post-login preparation to be done by then as well.
        assertTrue(handler.getVerifyOtpState().isDone());
        assertTrue(handler.getPreparedAfterLogIn().isDone());
        handler.closeConnections();
    }

    @Test
    void logInWithoutOtp(@TempDir Path data) throws Exception {
        // A server without the OTP reply: only a login that skips the OTP step gets through.
        Properties settings = StandIn.settings();
        // Copies every file of the configured data directory except 32754-0-19.txt into a JUnit
        // temp directory, so a second server can run without it while the shared server's
        // directory stays as it is.
        try (Stream<Path> files = Files.list(Path.of(settings.getProperty("dataDir")))) {
            for (Path file : files.toList()) {
                if (!file.getFileName().toString().equals("32754-0-19.txt")) Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        settings.setProperty("dataDir", data.toString());
        HtsServerStandIn noOtp = StandIn.start(settings);
        CompletableFuture<LogInRcv> withOtp = StandIn.handler().startFromLogin(StandIn.loginData(noOtp));
        // Without setNotSendOtp the same login cannot complete against this server, so the future
        // fails with an ExecutionException instead of returning a reply.
        assertThrows(ExecutionException.class, () -> withOtp.get(10, TimeUnit.SECONDS));

        BaseHtsConnectionHandler handler = StandIn.handler();
        LoginData loginData = StandIn.loginData(noOtp);
        loginData.setNotSendOtp(true);
        // With the flag set, the same server completes the login and the post-login preparation;
        // the OTP state is not checked here.
        assertLoggedIn(handler.startFromLogin(loginData).get(10, TimeUnit.SECONDS));
        assertTrue(handler.getPreparedAfterLogIn().isDone());
        handler.closeConnections();
        noOtp.stop();
    }

    @Test
    void wrongPasswordFailsTheLogin() throws Exception {
        CompletableFuture<LogInRcv> login = StandIn.handler().startFromLogin(StandIn.loginData(server, "wrong"));
        ExecutionException failure = assertThrows(ExecutionException.class, () -> login.get(10, TimeUnit.SECONDS));
        // Here the HtsErrorException sits two causes deep, one level below where a plain request's
        // failure puts it in RequestReplyTest; parameter 0 holds the server's message and
        // parameter 1 the code "1".
        HtsErrorException error = assertInstanceOf(HtsErrorException.class, failure.getCause().getCause());
        assertEquals("wrong user or password", error.getMessageParams().get(0));
        assertEquals("1", error.getMessageParams().get(1));
    }

    @Test
    void startFromDataSkipsTheLoginSocket() throws Exception {
        BaseHtsConnectionHandler handler = StandIn.handler();
        LoginData loginData = StandIn.loginData(server);
        // The connection info is filled from the login data and the server's data port instead of
        // from a login reply, so the handler opens only the data socket.
        DataConnectionInfo info = new DataConnectionInfo();
        info.update(loginData);
        info.setDataPort(server.getDataPort());
        info.setBranchCode1("001");
        LogInRcv login = handler.startFromData(info).get(10, TimeUnit.SECONDS);
        // With no login socket the name comes back as the upper-cased username and the branch as
        // the one set above, and getLogin stays null because no login reply was received.
        assertEquals(loginData.getUsername().toUpperCase(), login.getHtsName().getValue());
        assertEquals("001", login.getAttachingBranch().getValue());
        assertEquals(null, handler.getLogin());
        handler.closeConnections();
    }
}
