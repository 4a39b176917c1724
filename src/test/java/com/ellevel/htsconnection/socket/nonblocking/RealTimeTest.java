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
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RealTimeTest {

    private HtsServerStandIn server;
    private BaseHtsConnectionHandler handler;
    /** Each decoded item, keyed by its class name and the code the packet carried. */
    private final Map<String, AutoRcv> received = new ConcurrentHashMap<>();

    @BeforeAll
    static void register() {
        GeneratedClassRegistration.register();
    }

    @BeforeEach
    void connect() throws Exception {
        server = StandIn.start();
        handler = StandIn.handler();
        handler.startFromLogin(StandIn.loginData(server)).get(10, TimeUnit.SECONDS);
        handler.connectRealTime(false, packet -> {
            if (packet == null) return;
            packet.getItems().forEach(item -> received.put(key(item.getClass(), packet.getCode().getValue()), item));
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
        long end = System.currentTimeMillis() + millis;
        while (!received.keySet().containsAll(keys)) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
        return true;
    }

    @Test
    void eachSubscribedCodeGetsItsDecodedItems() throws Exception {
        List<String> stocks = List.of("AAA", "BBB");
        List<String> indexes = List.of("VNI", "HNX");
        handler.subscribeStockUpdate(stocks);
        handler.subscribeBidOffer(stocks);
        handler.subscribeDealNotice(stocks);
        handler.subscribeIndexUpdate(indexes);
        assertTrue(await(Set.of(key(StockAutoItem.class, "AAA"), key(StockAutoItem.class, "BBB"),
                key(BidOfferAutoItem.class, "AAA"), key(BidOfferAutoItem.class, "BBB"),
                key(DealNoticeAutoItem.class, "AAA"), key(DealNoticeAutoItem.class, "BBB"),
                key(IndexAutoItem.class, "VNI"), key(IndexAutoItem.class, "HNX")), 10_000), received.keySet().toString());

        StockAutoItem stock = (StockAutoItem) received.get(key(StockAutoItem.class, "BBB"));
        assertEquals("BBB", stock.getStockCode().getValue());
        assertEquals(26300, stock.getLast().getValue());
        assertEquals(4500000, stock.getForeignerCurrentRoom().getValue());
        BidOfferAutoItem bidOffer = (BidOfferAutoItem) received.get(key(BidOfferAutoItem.class, "AAA"));
        assertEquals(26000, bidOffer.getBidOfferPrices().get(2).getBidPrice().getValue());
        assertEquals("C", bidOffer.getControlCode().getValue());
        DealNoticeAutoItem dealNotice = (DealNoticeAutoItem) received.get(key(DealNoticeAutoItem.class, "AAA"));
        assertEquals(778899, dealNotice.getConfirmNo().getValue());
        assertEquals("A", dealNotice.getAddCancelFlag().getValue());
        IndexAutoItem index = (IndexAutoItem) received.get(key(IndexAutoItem.class, "HNX"));
        assertEquals("HNX", index.getIndexCode().getValue());
        assertEquals(1260.75f, index.getSession3Last().getValue());
    }

    @Test
    void everySubscribeFormDeliversTheOtherItemTypes() throws Exception {
        handler.subscribeSpecificAuto(List.of("F1", "F2"), FuturesAutoItem.class);
        handler.subscribeAllItems(List.of("F1", "F2"), FuturesBidOfferItem.class);
        handler.subscribeSpecificAutoOneByOne(List.of("AD1", "AD2"), AdvertisedAutoItem.class);
        handler.subscribeSpecificAuto(List.of("N1", "N2"), A78AutoItem.class);
        assertTrue(await(Set.of(key(FuturesAutoItem.class, "F1"), key(FuturesAutoItem.class, "F2"),
                key(FuturesBidOfferItem.class, "F1"), key(FuturesBidOfferItem.class, "F2"),
                key(AdvertisedAutoItem.class, "AD1"), key(AdvertisedAutoItem.class, "AD2"),
                key(A78AutoItem.class, "N1"), key(A78AutoItem.class, "N2")), 10_000), received.keySet().toString());

        // The stand-in's item files give each field a value made from its name (RequestReplyTest).
        FuturesAutoItem futures = (FuturesAutoItem) received.get(key(FuturesAutoItem.class, "F2"));
        assertEquals("F2", futures.getCode().getValue());
        assertEquals(RequestReplyTest.base("foreignerCurrentRoom"), futures.getForeignerCurrentRoom().getValue());
        FuturesBidOfferItem futuresBidOffer = (FuturesBidOfferItem) received.get(key(FuturesBidOfferItem.class, "F1"));
        assertEquals(RequestReplyTest.base("offerVolumeChange") + 500000, futuresBidOffer.getBidOfferList().get(4).getOfferVolumeChange().getValue());
        assertEquals(RequestReplyTest.base("projectOpen") + 0.5f, futuresBidOffer.getProjectOpen().getValue());
        AdvertisedAutoItem advertised = (AdvertisedAutoItem) received.get(key(AdvertisedAutoItem.class, "AD2"));
        assertEquals("AD2", advertised.getStockCode().getValue());
        assertEquals("contact", advertised.getContact().getValue());
        A78AutoItem a78 = (A78AutoItem) received.get(key(A78AutoItem.class, "N1"));
        assertEquals("N1", a78.getShortCode().getValue());
        assertEquals("support", a78.getSupport().getValue());
    }

    @Test
    void unsubscribeStopsOnlyThatCode() throws Exception {
        handler.subscribeStockUpdate(List.of("AAA", "BBB"));
        assertTrue(await(Set.of(key(StockAutoItem.class, "AAA"), key(StockAutoItem.class, "BBB")), 10_000));
        handler.unsubscribeSpecificAuto(List.of("AAA"), StockAutoItem.class);
        Thread.sleep(1500);
        received.clear();
        assertTrue(await(Set.of(key(StockAutoItem.class, "BBB")), 5_000));
        Thread.sleep(1500);
        assertFalse(received.containsKey(key(StockAutoItem.class, "AAA")));
    }
}
