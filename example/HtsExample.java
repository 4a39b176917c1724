// What a caller of the library does: register the classes, run a SelectorHandler, log in, send a
// request, then follow two stock codes on the realtime socket for a few seconds. It reads the host,
// ports and account from the stand-in's settings (or the file given).
import com.ellevel.htsconnection.socket.LoginData;
import com.ellevel.htsconnection.socket.message.receive.AccountCashBalanceRcv;
import com.ellevel.htsconnection.socket.message.receive.GeneratedClassRegistration;
import com.ellevel.htsconnection.socket.message.receive.LogInRcv;
import com.ellevel.htsconnection.socket.message.receive.StockAutoItem;
import com.ellevel.htsconnection.socket.message.send.AccountCashBalanceSnd;
import com.ellevel.htsconnection.socket.nonblocking.BaseHtsConnectionHandler;
import com.ellevel.htsconnection.socket.nonblocking.SelectorHandler;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * Runs the whole client flow once from main, in order: load settings, register the receive
 * classes, start the selector, log in, ask for the cash balance, then connect the realtime socket
 * and watch two stock codes.
 */
public class HtsExample {

    /**
     * Each step waits at most 10 seconds on its future, so a slow server ends the program with a
     * TimeoutException rather than hanging.
     */
    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        // With no argument the path is resolved against the working directory. The file must hold
        // the keys username, password, host, loginPort, dataPort and realtimePort.
        try (Reader reader = Files.newBufferedReader(Path.of(args.length > 0 ? args[0] : "stubs/hts-server/server.properties"))) {
            settings.load(reader);
        }

        // Registration is done first, before any socket opens, so the receive types are registered
        // before a reply can arrive.
        GeneratedClassRegistration.register();
        SelectorHandler selectorHandler = new SelectorHandler();
        Thread selectorThread = new Thread(selectorHandler, "selector");
        // As a daemon, the selector thread does not keep the JVM running once main finishes.
        selectorThread.setDaemon(true);
        selectorThread.start();

        // The handler uses the selector that the selector thread is running.
        BaseHtsConnectionHandler handler = new BaseHtsConnectionHandler("example", selectorHandler.getSelector());
        // Integer.valueOf throws NumberFormatException when a port key is missing, because
        // getProperty then returns null.
        LoginData loginData = new LoginData(settings.getProperty("username"), settings.getProperty("password"),
                settings.getProperty("host"), null, Integer.valueOf(settings.getProperty("loginPort")),
                Integer.valueOf(settings.getProperty("dataPort")), Integer.valueOf(settings.getProperty("realtimePort")), "1");
        LogInRcv login = handler.startFromLogin(loginData).get(10, TimeUnit.SECONDS);
        System.out.println("logged in: " + login.getHtsName() + ", accounts: " + login.getAccounts().size());

        AccountCashBalanceSnd cashBalance = new AccountCashBalanceSnd();
        // The request uses the first account of the login reply; get(0) throws if the login lists
        // no accounts.
        cashBalance.getAccountNumber().setValue(login.getAccounts().get(0).getAtNumber().getValue());
        AccountCashBalanceRcv balance = handler.sendMessageFuture(cashBalance, AccountCashBalanceRcv.class).get(10, TimeUnit.SECONDS);
        System.out.println("cash balance: deposit " + balance.getDepositAmount() + ", withdrawable "
                + balance.getWithdrawableAmount() + ", actual cash " + balance.getActualCash());

        // The callback ignores null packets. The cast assumes each realtime item is a
        // StockAutoItem. Waiting on the returned future means subscriptions are sent only after
        // the realtime connection is ready.
        handler.connectRealTime(false, packet -> {
            if (packet == null) return;
            packet.getItems().forEach(item -> {
                StockAutoItem stock = (StockAutoItem) item;
                System.out.println("realtime: " + stock.getStockCode() + " " + stock.getTime() + " last "
                        + stock.getLast().getValue() + " change " + stock.getChange().getValue());
            });
        }).get(10, TimeUnit.SECONDS);
        handler.subscribeStockUpdate(List.of("AAA", "BBB"));
        // Updates for the two codes print from the callback during these three seconds.
        Thread.sleep(3000);
        handler.closeConnections();
        // Each request's timeout timer runs on a thread of its own, so end the JVM here.
        System.exit(0);
    }
}
