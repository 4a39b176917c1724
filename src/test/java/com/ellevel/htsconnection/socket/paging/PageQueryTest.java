/*
 * Tests PageQuery against a local server that is started once for the class, with one handler that
 * logs in before any test and is shared by all of them. Each test builds a query from an account
 * string, two numbers, a function that sends a request and returns a future of the reply, and the
 * class of that reply. The tests check that next() fetches pages until a short page ends the
 * query, and that previous() and a later next() serve pages already fetched. They also check that
 * a failed or null reply fails the future from next(), and that an interface may serve as the
 * reply type.
 */
package com.ellevel.htsconnection.socket.paging;

import com.ellevel.htsconnection.StandIn;
import com.ellevel.htsconnection.exceptions.HtsErrorException;
import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.receive.GeneratedClassRegistration;
import com.ellevel.htsconnection.socket.message.receive.WithdrawHistoryItem;
import com.ellevel.htsconnection.socket.message.receive.WithdrawHistoryRcv;
import com.ellevel.htsconnection.socket.message.send.WithdrawHistorySnd;
import com.ellevel.htsconnection.socket.nonblocking.BaseHtsConnectionHandler;
import com.ellevel.model.exceptions.NoMoreRecordException;
import com.ellevel.model.utils.Pair;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.HtsServerStandIn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PageQueryTest {

    private static HtsServerStandIn server;
    private static BaseHtsConnectionHandler handler;

    @BeforeAll
    static void logIn() throws Exception {
        GeneratedClassRegistration.register();
        server = StandIn.start();
        handler = StandIn.handler();
        // Blocks until login completes, so no test starts before the session exists; after 10
        // seconds get throws TimeoutException and the setup fails.
        handler.startFromLogin(StandIn.loginData(server)).get(10, TimeUnit.SECONDS);
    }

    @AfterAll
    static void close() throws Exception {
        // The handler closes its connections before the server goes down.
        handler.closeConnections();
        server.stop();
    }

    /**
     * Compares by identity, so a page passes only if it holds the very item objects of the reply,
     * in the same order; the collection is copied into a list so it can be indexed.
     */
    private static void assertPage(Pair<WithdrawHistoryRcv, Collection<WithdrawHistoryItem>> page, List<WithdrawHistoryItem> expected) {
        List<WithdrawHistoryItem> actual = new ArrayList<>(page.getSecond());
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) assertSame(expected.get(i), actual.get(i));
    }

    @Test
    void pagesComeFromSuccessiveRepliesAndTheCache() throws Exception {
        // Each reply holds two items; the third is cut to one, a short page that ends the query.
        List<WithdrawHistoryRcv> replies = new CopyOnWriteArrayList<>();
        // The list is thread-safe because thenApply runs on whichever thread completes the reply
        // future, while the test thread reads the list.
        PageQuery<WithdrawHistoryItem, WithdrawHistoryRcv, String> query = new PageQuery<>("0001234561", 2, 2,
                q -> handler.sendMessageFuture(new WithdrawHistorySnd(), WithdrawHistoryRcv.class).thenApply(reply -> {
                    // The reply is changed before PageQuery sees it, so the third page holds one
                    // item where two were asked for.
                    if (replies.size() == 2) reply.getItems().remove(1);
                    replies.add(reply);
                    return reply;
                }), WithdrawHistoryRcv.class);

        // get() waits for the callback, so replies.get(i) exists when it is read.
        assertPage(query.next().get(10, TimeUnit.SECONDS), replies.get(0).getItems());
        assertPage(query.next().get(10, TimeUnit.SECONDS), replies.get(1).getItems());
        assertPage(query.next().get(10, TimeUnit.SECONDS), replies.get(2).getItems());
        assertTrue(query.isEnd());

        // previous() returns a page at once, with no future, from the pages fetched so far: from
        // the third page it steps back to the second, then to the first.
        assertPage(query.previous(), replies.get(1).getItems());
        assertPage(query.previous(), replies.get(0).getItems());
        // At the first page there is nothing before it, and the call throws at once.
        assertThrows(NoMoreRecordException.class, query::previous);

        // These pages come from the cache: replies.size() stays 3, so no new request is sent.
        assertPage(query.next().get(10, TimeUnit.SECONDS), replies.get(1).getItems());
        assertPage(query.next().get(10, TimeUnit.SECONDS), replies.get(2).getItems());
        // Past the short last page, next() throws directly rather than returning a failed future.
        assertThrows(NoMoreRecordException.class, query::next);
        assertEquals(3, replies.size());
        // Past the end, previous() still gives the page before the last.
        assertPage(query.previous(), replies.get(1).getItems());
    }

    @Test
    void aFailedQueryFailsNext() throws Exception {
        // The stand-in has no data for 301/10 and answers with an error.
        DSO<Packet> request = new DSO<>();
        request.getProcessID().setValue(301);
        request.getServiceID().setValue(10);
        PageQuery<WithdrawHistoryItem, WithdrawHistoryRcv, String> query = new PageQuery<>("0001234561", 2, 2,
                q -> handler.sendMessageFuture(request, WithdrawHistoryRcv.class), WithdrawHistoryRcv.class);
        // The HtsErrorException from the error reply reaches the caller wrapped in
        // ExecutionException by get().
        ExecutionException failure = assertThrows(ExecutionException.class, () -> query.next().get(10, TimeUnit.SECONDS));
        assertInstanceOf(HtsErrorException.class, failure.getCause());
        // The query state is cleared even when the fetch fails.
        assertFalse(query.getQueryState().isDoing());
    }

    @Test
    void aReplyIsTakenByTheHeaderTypeItIs() throws Exception {
        PageQuery<WithdrawHistoryItem, WithdrawHistoryRcv, String> noReply = new PageQuery<>("0001234561", 2, 2,
                q -> CompletableFuture.completedFuture(null), WithdrawHistoryRcv.class);
        // A reply future that completes with null still fails the future returned by next().
        assertThrows(ExecutionException.class, () -> noReply.next().get(10, TimeUnit.SECONDS));
        assertFalse(noReply.getQueryState().isDoing());

        // The header type may be the interface that the reply class implements.
        @SuppressWarnings({"unchecked", "rawtypes"})
        Class<HtsPageAble<WithdrawHistoryItem>> pageAble = (Class) HtsPageAble.class;
        PageQuery<WithdrawHistoryItem, HtsPageAble<WithdrawHistoryItem>, String> query = new PageQuery<>("0001234561", 2, 2,
                q -> handler.sendMessageFuture(new WithdrawHistorySnd(), WithdrawHistoryRcv.class).thenApply(reply -> reply), pageAble);
        // Two items, as in the first unchanged reply.
        assertEquals(2, query.next().get(10, TimeUnit.SECONDS).getSecond().size());
    }
}
