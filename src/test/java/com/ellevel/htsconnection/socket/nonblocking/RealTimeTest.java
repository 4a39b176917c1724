/*
 * Checks the real-time feed: each test logs in, opens the real-time connection with a callback
 * that records every decoded item, subscribes codes through the handler's subscribe methods and
 * polls the records until the expected items arrive. connect gives each test a fresh server and
 * handler, finishing the login before connectRealTime, and close stops both afterwards. Items are
 * recorded under a key made of the item's class simple name and the packet's code, so the map
 * holds one entry per type and code pair, while the arrivals list keeps every item in order,
 * duplicates included, for the ordering test.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.StandIn;
import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.receive.A78AutoItem;
import com.ellevel.htsconnection.socket.message.receive.AdvertisedAutoItem;
import com.ellevel.htsconnection.socket.message.receive.BidOfferAutoItem;
import com.ellevel.htsconnection.socket.message.receive.FuturesAutoItem;
import com.ellevel.htsconnection.socket.message.receive.FuturesBidOfferItem;
import com.ellevel.htsconnection.socket.message.receive.DealNoticeAutoItem;
import com.ellevel.htsconnection.socket.message.receive.GeneratedClassRegistration;
import com.ellevel.htsconnection.socket.message.receive.IndexAutoItem;
import com.ellevel.htsconnection.socket.message.receive.StockAutoItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.HtsServerStandIn;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RealTimeTest {

    private HtsServerStandIn server;
    private BaseHtsConnectionHandler handler;
    /** Each decoded item, keyed by its class name and the code the packet carried. */
    private final Map<String, AutoRcv> received = new ConcurrentHashMap<>();
    /** The same keys in the order the items arrived. */
    private final List<String> arrivals = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void register() {
        GeneratedClassRegistration.register();
    }

    @BeforeEach
    void connect() throws Exception {
        server = StandIn.start();
        handler = StandIn.handler();
        // connectRealTime is called only after the login future completes, and both waits are
        // bounded at 10 seconds.
        handler.startFromLogin(StandIn.loginData(server)).get(10, TimeUnit.SECONDS);
        handler.connectRealTime(false, packet -> {
            // The callback can also receive null; such a call carries no items and is skipped.
            if (packet == null) return;
            packet.getItems().forEach(item -> {
                // Every item of one packet takes the packet's code, e.g. a StockAutoItem in a
                // packet with code AAA is keyed "StockAutoItem AAA".
                String key = key(item.getClass(), packet.getCode().getValue());
                // A later item with the same key replaces the earlier one in the map, while
                // arrivals keeps each of them.
                received.put(key, item);
                arrivals.add(key);
            });
        }).get(10, TimeUnit.SECONDS);
    }

    @AfterEach
    void close() throws Exception {
        handler.closeConnections();
        server.stop();
    }

    static String key(Class<?> clazz, String code) {
        return clazz.getSimpleName() + " " + code;
    }

    /** Waits until every key has arrived; returns false after the timeout. */
    boolean await(Set<String> keys, long millis) throws InterruptedException {
        // Polls every 50 ms; the deadline is checked only while keys are still missing, so a set
        // already complete on the first check, or an empty set, returns true at once.
        long end = System.currentTimeMillis() + millis;
        while (!received.keySet().containsAll(keys)) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
        return true;
    }

    /**
     * Every field of the item has the value made from its name (RequestReplyTest), but its code
     * field, which holds the subscribed code.
     */
    void assertItem(Class<?> type, String code, String codeField) throws IllegalAccessException {
        // The item is checked with item number 0 and with its code field expected to equal the
        // subscribed code, e.g. stockCode "AAA" instead of the value derived from the field name.
        RequestReplyTest.assertNamedValues(received.get(key(type, code)), 0, key(type, code), Map.of(codeField, code));
    }

    @Test
    void eachSubscribedCodeGetsItsDecodedItems() throws Exception {
        List<String> stocks = List.of("AAA", "BBB");
        List<String> indexes = List.of("VNI", "HNX");
        handler.subscribeStockUpdate(stocks);
        handler.subscribeBidOffer(stocks);
        handler.subscribeDealNotice(stocks);
        handler.subscribeIndexUpdate(indexes);
        // All eight type and code pairs must arrive within 10 seconds; on failure the message
        // lists the keys that did arrive.
        assertTrue(await(Set.of(key(StockAutoItem.class, "AAA"), key(StockAutoItem.class, "BBB"),
                key(BidOfferAutoItem.class, "AAA"), key(BidOfferAutoItem.class, "BBB"),
                key(DealNoticeAutoItem.class, "AAA"), key(DealNoticeAutoItem.class, "BBB"),
                key(IndexAutoItem.class, "VNI"), key(IndexAutoItem.class, "HNX")), 10_000), received.keySet().toString());

        for (String code : stocks) {
            assertItem(StockAutoItem.class, code, "stockCode");
            assertItem(BidOfferAutoItem.class, code, "stockCode");
            assertItem(DealNoticeAutoItem.class, code, "stockCode");
        }
        for (String code : indexes) assertItem(IndexAutoItem.class, code, "indexCode");
    }

    @Test
    void everySubscribeFormDeliversTheOtherItemTypes() throws Exception {
        // These calls cover subscribeSpecificAuto, subscribeAllItems and
        // subscribeSpecificAutoOneByOne with the item class passed in; each item type names its
        // code field differently, as the assertions below show.
        handler.subscribeSpecificAuto(List.of("F1", "F2"), FuturesAutoItem.class);
        handler.subscribeAllItems(List.of("F1", "F2"), FuturesBidOfferItem.class);
        handler.subscribeSpecificAutoOneByOne(List.of("AD1", "AD2"), AdvertisedAutoItem.class);
        handler.subscribeSpecificAuto(List.of("N1", "N2"), A78AutoItem.class);
        assertTrue(await(Set.of(key(FuturesAutoItem.class, "F1"), key(FuturesAutoItem.class, "F2"),
                key(FuturesBidOfferItem.class, "F1"), key(FuturesBidOfferItem.class, "F2"),
                key(AdvertisedAutoItem.class, "AD1"), key(AdvertisedAutoItem.class, "AD2"),
                key(A78AutoItem.class, "N1"), key(A78AutoItem.class, "N2")), 10_000), received.keySet().toString());

        for (int i = 1; i <= 2; i++) {
            assertItem(FuturesAutoItem.class, "F" + i, "code");
            assertItem(FuturesBidOfferItem.class, "F" + i, "code");
            assertItem(AdvertisedAutoItem.class, "AD" + i, "stockCode");
            assertItem(A78AutoItem.class, "N" + i, "shortCode");
        }
    }

    @Test
    void unsubscribeStopsOnlyThatCode() throws Exception {
        handler.subscribeStockUpdate(List.of("AAA", "BBB"));
        assertTrue(await(Set.of(key(StockAutoItem.class, "AAA"), key(StockAutoItem.class, "BBB")), 10_000));
        // Only AAA is dropped; the BBB stock subscription stays, which the test confirms below by
        // requiring a later BBB stock item.
        handler.unsubscribeSpecificAuto(List.of("AAA"), StockAutoItem.class);
        // The server handles one socket's commands in order and sends a new subscription's item at
        // once, so this BBB item, and all that arrive after it, were sent after AAA was dropped.
        handler.subscribeBidOffer(List.of("BBB"));
        String marker = key(BidOfferAutoItem.class, "BBB");
        assertTrue(await(Set.of(marker), 10_000));
        String stockBBB = key(StockAutoItem.class, "BBB");
        List<String> after = List.of();
        // Every 50 ms takes a snapshot of arrivals and keeps its tail from the first
        // BidOfferAutoItem BBB onward, stopping once a StockAutoItem BBB is in that tail or after
        // 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; !after.contains(stockBBB) && System.currentTimeMillis() < end; Thread.sleep(50)) {
            List<String> all = List.copyOf(arrivals);
            after = all.subList(all.indexOf(marker), all.size());
        }
        // A BBB stock item after the marker shows the feed was still delivering, so the absence of
        // an AAA stock item in the same tail means AAA was dropped and not merely quiet.
        assertTrue(after.contains(stockBBB), after.toString());
        assertFalse(after.contains(key(StockAutoItem.class, "AAA")), after.toString());
    }
}
