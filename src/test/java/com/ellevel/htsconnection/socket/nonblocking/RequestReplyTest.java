/*
 * Sends requests over one logged-in handler and checks how replies and requests are encoded and
 * decoded. Most reply checks go through assertNamedValues, which walks a decoded model by
 * reflection and compares each field with a value computed from the field's name and item number,
 * the scheme the server's reply files follow (see base). The login happens once for the class in
 * logIn and is closed in close; send wraps sendMessageFuture with a 10-second wait. Other tests
 * exercise the field encoders directly, plain ServerSocket peers reached through resumeOn, or the
 * reply methods that build ETF series.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.EtfIndexData;
import com.ellevel.htsconnection.EtfNavData;
import com.ellevel.htsconnection.Replies;
import com.ellevel.htsconnection.StandIn;
import com.ellevel.htsconnection.exceptions.HtsErrorException;
import com.ellevel.htsconnection.socket.DataConnectionInfo;
import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.Model;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.receive.*;
import com.ellevel.htsconnection.socket.message.send.AfterLoginSnd;
import com.ellevel.htsconnection.socket.message.send.AccountBankSnd;
import com.ellevel.htsconnection.socket.message.send.AccountCashBalanceSnd;
import com.ellevel.htsconnection.socket.message.send.AccountOrderHistorySnd;
import com.ellevel.htsconnection.socket.message.send.DefinedTypeSnd;
import com.ellevel.htsconnection.socket.message.send.DownloadDataSnd;
import com.ellevel.htsconnection.socket.message.send.MarketIndexDailyDataEtfSnd;
import com.ellevel.htsconnection.socket.message.send.MarketNavDailyDataEtfSnd;
import com.ellevel.htsconnection.socket.message.type.*;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.HtsServerStandIn;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.StandardSocketOptions;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import static org.junit.jupiter.api.Assertions.*;

class RequestReplyTest {

    private static HtsServerStandIn server;
    private static BaseHtsConnectionHandler handler;

    @BeforeAll
    static void logIn() throws Exception {
        GeneratedClassRegistration.register();
        server = StandIn.start();
        handler = StandIn.handler();
        handler.startFromLogin(StandIn.loginData(server)).get(10, TimeUnit.SECONDS);
    }

    @AfterAll
    static void close() throws Exception {
        handler.closeConnections();
        server.stop();
    }

    private static <R> R send(Packet request, Class<R> reply) throws Exception {
        return handler.sendMessageFuture(request, reply).get(10, TimeUnit.SECONDS);
    }

    @Test
    void everyRequestGetsItsReplyDecoded() throws Exception {
        // Replies.BY_IDS pairs each request class with its reply class; each request is built by
        // Replies.create, and its reply must decode to exactly the paired class.
        for (Map.Entry<Class<? extends Packet>, Class<? extends Packet>> pair : Replies.BY_IDS.entrySet()) {
            Packet reply = send(Replies.create(pair.getKey()), pair.getValue());
            assertEquals(pair.getValue(), reply.getClass());
            // For AfterLoginSnd only the reply class is checked, not its field values.
            if (pair.getKey() != AfterLoginSnd.class) {
                assertNamedValues(reply, 0, pair.getValue().getSimpleName());
            }
        }
        // LogInSnd and VerifyOtpSnd are sent by the login (LoginTest).
        assertNamedValues(send(new DefinedTypeSnd(), DefinedTypeRcv.class), 0, "DefinedTypeRcv");
        assertNamedValues(send(new DownloadDataSnd(), DownloadDataRcv.class), 0, "DownloadDataRcv");
    }

    /**
     * The stand-in's reply files give each field a value made from its name and its item number k
     * (0 outside items), so a field read from another field's bytes shows.
     */
    static int base(String name) {
        // Weights each character by its 1-based position and folds the sum into 1000..9999.
        // Example: "id" gives 1*105 + 2*100 = 305, so base is 1305.
        int sum = 0;
        for (int i = 0; i < name.length(); i++) sum += (i + 1) * name.charAt(i);
        return 1000 + sum % 9000;
    }

    static void assertNamedValues(Object model, int k, String where) throws IllegalAccessException {
        assertNamedValues(model, k, where, Map.of());
    }

    /** As above, but a fixed-length field named in given holds the value given there. */
    static void assertNamedValues(Object model, int k, String where, Map<String, String> given) throws IllegalAccessException {
        // Walks from the model's class up its superclasses and stops at the first of DSO, CNV,
        // Packet or AutoRcv, so fields declared in those classes are not compared; fields whose
        // type is not matched below are skipped as well.
        for (Class<?> c = model.getClass(); c != DSO.class && c != CNV.class && c != Packet.class && c != AutoRcv.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(model);
                String name = field.getName();
                String at = where + "." + name;
                int base = base(name);
                if (value instanceof FmArray<?> items) {
                    // Each array must hold at least two items, and item i is checked with number
                    // i+1, so the first item's values carry suffix or offset 1.
                    assertTrue(items.size() >= 2, at);
                    for (int i = 0; i < items.size(); i++) assertNamedValues(items.get(i), i + 1, at + "[" + i + "]");
                } else if (value instanceof FmFixedLengthString text && given.containsKey(name)) {
                    assertEquals(given.get(name), text.getValue(), at);
                } else if (value instanceof FmFixedLengthString text) {
                    String suffix = k == 0 ? "" : String.valueOf(k);
                    String expected = name + suffix;
                    int n = text.getLength();
                    // When name plus suffix is longer than the width n, the name is cut so the
                    // suffix survives, and only the last n characters are expected. Example:
                    // stockCode in item 2 at width 3 gives "st2"; at width 1 in item 12 the cut
                    // name is empty and "12" keeps only "2".
                    if (expected.length() > n) expected = name.substring(0, Math.max(0, n - suffix.length())) + suffix;
                    assertEquals(expected.substring(Math.max(0, expected.length() - n)), text.getValue(), at);
                } else if (value instanceof FmString text) {
                    // Variable-length strings hold the whole name, plus the item number inside
                    // items.
                    assertEquals(k == 0 ? name : name + k, text.getValue(), at);
                } else if (value instanceof FmByte flag) {
                    // A byte field named next must be 1 and means the model is a DSO whose status
                    // is set; the status is then checked recursively with item number 0.
                    if (name.equals("next")) {
                        assertEquals(1, flag.getValue(), at);
                        assertNotNull(((DSO<?>) model).getStatus(), at);
                        assertNamedValues(((DSO<?>) model).getStatus(), 0, where + ".status");
                    } else {
                        // Other bytes hold a letter: with base 1305, 1305 % 26 is 5, so the
                        // expected byte is 'F'.
                        assertEquals('A' + base % 26, flag.getValue(), at);
                    }
                } else if (value instanceof FmShort number) {
                    // Shorts take base mod 3000 plus 5000 per item number: base 1305 in item 1
                    // gives 6305.
                    assertEquals(base % 3000 + 5000 * k, number.getValue(), at);
                } else if (value instanceof FmLong number) {
                    // Longs, unsigned ints and the T ints add 100000 per item number: base 1305 in
                    // item 2 gives 201305; the T types must also carry index 1.
                    assertEquals(base + 100000 * k, number.getValue(), at);
                } else if (value instanceof FmUInt number) {
                    assertEquals(base + 100000 * k, number.getValue(), at);
                } else if (value instanceof FmTInt number) {
                    assertEquals(1, number.getIndex(), at);
                    assertEquals(base + 100000 * k, number.getValue(), at);
                } else if (value instanceof FmFloat number) {
                    // Floats add 1000 per item number and a half: base 1305 in item 1 gives
                    // 2305.5.
                    assertEquals(base + 1000 * k + 0.5f, number.getValue(), at);
                } else if (value instanceof FmTFloat number) {
                    assertEquals(1, number.getIndex(), at);
                    assertEquals(base + 1000 * k + 0.5f, number.getValue(), at);
                } else if (value instanceof FmDouble number) {
                    // Doubles scale the base by 1000 and add the item number and a quarter: base
                    // 1305 in item 2 gives 1305002.25.
                    assertEquals(base * 1000.0 + k + 0.25, number.getValue(), at);
                }
            }
        }
    }

    @Test
    void aRequestWithoutDataFailsWithTheServersError() throws Exception {
        // MarketStockCurrentPriceRcv is registered at 301/10; the stand-in has no data for it.
        DSO<Packet> request = new DSO<>();
        request.getProcessID().setValue(301);
        request.getServiceID().setValue(10);
        CompletableFuture<MarketStockCurrentPriceRcv> reply = handler.sendMessageFuture(request, MarketStockCurrentPriceRcv.class);
        ExecutionException failure = assertThrows(ExecutionException.class, () -> reply.get(10, TimeUnit.SECONDS));
        // For a plain request the server's error is the direct cause of the ExecutionException;
        // its parameters are the message and the code "1".
        HtsErrorException error = assertInstanceOf(HtsErrorException.class, failure.getCause());
        assertEquals(List.of("no data for 301-10", "1"), error.getMessageParams());
    }

    private static byte[] encode(Model model) {
        // Encodes into a Guava ByteArrayDataOutput so a single field or array can be compared byte
        // for byte.
        ByteArrayDataOutput output = ByteStreams.newDataOutput();
        model.encode(output);
        return output.toByteArray();
    }

    @Test
    void requestFieldsAreWrittenOnceAndAtTheirWidth() {
        AccountCashBalanceSnd cash = new AccountCashBalanceSnd();
        cash.getAccountNumber().setValue("account");
        cash.getSubNumber().setValue("sub");
        cash.getBankCode().setValue("bank");
        cash.getBankAccount().setValue("bankAccount");
        // after the header, serial and function id
        ByteBuffer body = ByteBuffer.wrap(cash.encode()).position(18);
        List<String> fields = new ArrayList<>();
        while (body.hasRemaining()) {
            FmString field = new FmString();
            field.decode(body);
            fields.add(field.getValue().trim());
        }
        // The four values come back in order and each only once, so no body field was left out or
        // written twice.
        assertEquals(List.of("account", "sub", "bank", "bankAccount"), fields);

        // The width can come from a supplier; here it yields 5, and "AB" is padded with spaces to
        // those 5 bytes.
        FmFixedLengthString measured = new FmFixedLengthString(() -> 5);
        measured.setValue("AB");
        assertArrayEquals("AB   ".getBytes(UTF_8), encode(measured));

        FmFixedLengthString name = new FmFixedLengthString(6).charset(UTF_8);
        // In UTF-8 the first character takes three bytes and n one, so the value fills 4 of the 6
        // bytes; the encoding is still exactly 6 bytes and decodes back to the string without
        // padding.
        name.setValue("\u1ea5n");
        byte[] bytes = encode(name);
        assertEquals(6, bytes.length);
        name.decode(ByteBuffer.wrap(bytes));
        assertEquals("\u1ea5n", name.getValue());

        FmEnCryptXorString password = new FmEnCryptXorString(4).charset(ISO_8859_1);
        password.setValue("\u00e9");
        // Only the character's byte is XORed, 0xE9 becoming 0xE9 ^ 3, while the three padding
        // spaces stay plain.
        assertArrayEquals(new byte[]{(byte) (0xE9 ^ 3), ' ', ' ', ' '}, encode(password));
    }

    @Test
    void arraysDecodeWhatTheyEncode() {
        // The same values 7 and 14 go into an FmArray with a short count and an FmInArray sized by
        // an FmInt, and each must decode into an equal list.
        FmArray<FmShort> shorts = new FmArray<>(FmShort::new, FmArray.SHORT_LENGTH);
        FmInArray<FmShort, FmInt, FmInt> sized = new FmInArray<>(FmShort::new, FmInt::new, null);
        for (int i = 1; i <= 2; i++) {
            FmShort value = new FmShort();
            value.setValue((short) (7 * i));
            shorts.add(value);
            sized.add(value);
        }
        FmArray<FmShort> shortsRead = new FmArray<>(FmShort::new, FmArray.SHORT_LENGTH);
        shortsRead.decode(ByteBuffer.wrap(encode(shorts)));
        assertEquals(List.copyOf(shorts), List.copyOf(shortsRead));
        FmInArray<FmShort, FmInt, FmInt> sizedRead = new FmInArray<>(FmShort::new, FmInt::new, null);
        ByteBuffer bytes = ByteBuffer.wrap(encode(sized));
        sizedRead.decode(bytes);
        assertEquals(List.copyOf(sized), List.copyOf(sizedRead));
        // The sized array's decode consumes exactly the bytes it encoded, leaving nothing behind.
        assertFalse(bytes.hasRemaining());
    }

    /** A handler resumed on a data socket to the given server, which is not the stand-in. */
    private static BaseHtsConnectionHandler resumeOn(ServerSocket peer) throws Exception {
        // The session data comes from the class server's login data, but host and data port point
        // at the given socket; the startFromData future is not awaited, so the caller decides how
        // the peer answers.
        DataConnectionInfo info = new DataConnectionInfo();
        info.update(StandIn.loginData(server));
        info.setHost(peer.getInetAddress().getHostAddress());
        info.setDataPort(peer.getLocalPort());
        BaseHtsConnectionHandler resumed = StandIn.handler();
        resumed.startFromData(info);
        return resumed;
    }

    @Test
    void aRequestTheSocketTakesInPartsArrivesWhole() throws Exception {
        try (ServerSocket busy = new ServerSocket()) {
            // A small receive buffer, set before binding, for the socket the peer accepts.
            busy.setReceiveBufferSize(4096);
            busy.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            BaseHtsConnectionHandler slowPeer = resumeOn(busy);
            try (Socket peer = busy.accept()) {
                peer.setSoTimeout(10_000);
                DataInputStream in = new DataInputStream(peer.getInputStream());
                // The leading int counts the whole packet including its own 4 bytes, so length
                // minus 4 bytes remain to be skipped.
                in.readFully(new byte[in.readInt() - 4]); // the after-login request
                // The send buffer is shrunk only after the connection and the first request, so
                // only the large request below meets it.
                slowPeer.getData().socketChannel.setOption(StandardSocketOptions.SO_SNDBUF, 4096);
                AccountOrderHistorySnd history = new AccountOrderHistorySnd();
                for (FmString field : List.of(history.getAccountNumber(), history.getSubNumber(), history.getPassword(),
                        history.getFromDate(), history.getToDate(), history.getStockCode())) {
                    // Six fields of 32000 characters make a request far larger than the two
                    // 4096-byte buffers.
                    field.setValue("7".repeat(32000));
                }
                byte[] expected = history.encode();
                slowPeer.sendMessageNoResponse(history);
                // Both socket buffers are small and the peer reads nothing for a while, so the
                // socket takes the request in parts.
                Thread.sleep(1000);
                // The array is sized by the length the peer reads and is filled from offset 4,
                // leaving its first four bytes unset; the comparison from byte 16 does not look at
                // them.
                byte[] received = new byte[in.readInt()];
                assertEquals(expected.length, received.length);
                in.readFully(received, 4, received.length - 4);
                // the body after the header, whose request key the send sets anew
                assertArrayEquals(Arrays.copyOfRange(expected, 16, expected.length), Arrays.copyOfRange(received, 16, received.length));
            }
            slowPeer.closeConnections();
        }
    }

    @Test
    void aRequestWithoutReplyTimesOut() throws Exception {
        // The socket is never accepted, so no reply can come, while the backlog of 50 still lets
        // the connection be made.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            BaseHtsConnectionHandler quiet = resumeOn(silent);
            long start = System.currentTimeMillis();
            // The third argument is the reply timeout in milliseconds: the failure's cause must be
            // a TimeoutException and at least 300 ms must pass before it.
            CompletableFuture<AccountBankRcv> reply = quiet.sendMessageFuture(new AccountBankSnd(), AccountBankRcv.class, 300);
            ExecutionException failure = assertThrows(ExecutionException.class, () -> reply.get(10, TimeUnit.SECONDS));
            assertInstanceOf(TimeoutException.class, failure.getCause());
            assertTrue(System.currentTimeMillis() - start >= 300);
            quiet.closeConnections();
        }
    }

    @Test
    void otpIsCheckedAgainstTheLoginReplysHash() {
        // "135790" matches the hash from the class login's reply and a code differing in the last
        // digit does not; checksumPassword accepts two equal strings.
        assertTrue(handler.checkOtp("135790"));
        assertFalse(handler.checkOtp("135791"));
        assertTrue(handler.checksumPassword("same", "same"));
    }

    @Test
    void etfSeriesAreBuiltFromTheDecodedItems() throws Exception {
        MarketIndexDailyDataEtfRcv indexes = send(new MarketIndexDailyDataEtfSnd(), MarketIndexDailyDataEtfRcv.class);
        MarketIndexDailyDataEtfItem first = indexes.getItems().get(0);
        // The first EtfIndexData carries the first item's date, "date1" by the name scheme in item
        // 1, and its values in the constructor's order.
        assertEquals(List.of(new EtfIndexData("date1", first.getIIndex().getValue(), first.getIndex().getValue(),
                first.getLast().getValue(), first.getChange().getValue(), first.getRate().getValue(),
                first.getOpen().getValue(), first.getHigh().getValue(), first.getLow().getValue())),
                List.of(indexes.getEtfIndexDatas().get(0)));
        assertEquals(2, indexes.getEtfIndexDatas().size());
        // A day without data is left out.
        first.getDate().setValue("00/00/0000");
        // Only date2 is left, so the list is built from the items again on this call, after the
        // first item's date was changed.
        assertEquals(List.of("date2"), indexes.getEtfIndexDatas().stream().map(EtfIndexData::getDate).toList());

        MarketNavDailyDataEtfRcv navs = send(new MarketNavDailyDataEtfSnd(), MarketNavDailyDataEtfRcv.class);
        MarketNavDailyDataEtfItem second = navs.getItems().get(1);
        // Item index 1 carries "date2", and the second NAV entry must match it field for field.
        assertEquals(new EtfNavData("date2", second.getLast().getValue(), second.getChange().getValue(),
                second.getRate().getValue(), second.getOpen().getValue(), second.getHigh().getValue(),
                second.getLow().getValue(), second.getTeValue().getValue(), second.getTeRate().getValue()),
                navs.getEtfNavDatas().get(1));
    }
}
