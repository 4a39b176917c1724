/*
 * Drives one non-blocking TCP connection, trying a primary host and then backups, and cuts the
 * incoming byte stream into length-prefixed packets. start connects in blocking mode, switches the
 * channel to non-blocking and registers it with a shared selector, attaching this client;
 * SelectorHandler then calls triggerConnected, triggerRead and triggerSend from its own thread.
 * Outgoing packets queue in cachedMessages and are written one per call, with a partly written
 * packet finished before the next one. Incoming bytes pass through length, header and body stages
 * tracked by readLength, packetLength and currentByteBuffer, and the Event listener hears of a
 * disconnect at most once.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.model.utils.LambdaExceptionUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocketClient {

    private static final Logger log = LoggerFactory.getLogger(SocketClient.class);

    /**
     * The header's first four bytes are the length prefix; the full 16 bytes are decoded into
     * currentHeader before the body is read.
     */
    private static final int HEADER_SIZE = 16;

    private static final int PACKET_LENGTH_SIZE = 4;

    private static final int ASSUME_MAXIMUM_PACKET_SIZE = 512;


    protected Selector selector;
    protected final String id;
    protected final Type type;
    protected String host;
    protected final List<String> hosts;
    /**
     * Position in hosts of the current host; nextHost advances it and wraps back to 0.
     */
    protected int hostIndex = 0;
    protected final int port;
    protected SocketChannel socketChannel;
    protected Event event;
    /**
     * Becomes true once finishConnect succeeds; until then the read and send handlers call
     * triggerConnected first.
     */
    protected boolean triggerConnected = false;
    protected LinkedList<Packet> cachedMessages = new LinkedList<>();
    /**
     * Bytes of the current packet read so far, counting the length prefix and header; 0 means the
     * next byte starts a new packet.
     */
    protected int readLength = 0;

    protected Packet currentHeader = new Packet();

    /**
     * Total packet size taken from the first four bytes, counting the prefix and header
     * themselves.
     */
    protected int packetLength = 0;

    protected ByteBuffer currentByteBuffer = null;

    /**
     * Set when the header fails validation, so the body is still consumed to keep framing aligned
     * and then thrown away.
     */
    protected boolean skipPacket = false;

    /**
     * Rest of the packet being written, kept across triggerSend calls because a non-blocking write
     * may take only part of it.
     */
    protected ByteBuffer unsentBytes = null;

    protected SelectionKey key;

    /**
     * Once true, disconnect returns at once and the listener is not told again.
     */
    protected boolean publishedDisconnected = false;

    protected SocketPacketValidation[] packetValidations = null;


    public SocketClient(String id, Type type, Selector selector, String host, int port, Event event) {
        this.selector = selector;
        this.host = host;
        this.type = type;
        this.hosts = new ArrayList<>();
        this.hosts.add(host);
        this.port = port;
        // The id joins caller id, type, first host and port, for example "id1:DATA:h1:9000", and
        // keeps the first host even after a switch to a backup.
        this.id = String.format("%s:%s:%s:%d", id, this.type, this.host, this.port);
        this.event = event;
    }

    /**
     * Backup hosts are tried after the primary in list order, and a null list leaves only the
     * primary.
     */
    public SocketClient(String id, Type type, Selector selector, String host, int port, Event event, List<String> backupHosts) {
        this.selector = selector;
        this.host = host;
        this.type = type;
        this.hosts = new ArrayList<>();
        this.hosts.add(host);
        if (backupHosts != null) {
            this.hosts.addAll(backupHosts);
        }
        this.port = port;
        this.id = String.format("%s:%s:%s:%d", id, this.type, this.host, this.port);
        this.event = event;
    }

    public void setPacketValidations(SocketPacketValidation[] packetValidations) {
        this.packetValidations = packetValidations;
    }

    /**
     * Blocks until a host accepts, opening a new channel for each attempt and moving to the next
     * host after each failure. Once every host has failed, the index wraps to 0 and
     * ConnectException is thrown. The connect happens in blocking mode, so the key is registered
     * for read and write only.
     */
    public void start() throws IOException {
        boolean connectSuccess = false;
        while (!connectSuccess) {
            log.warn("{} try to connect {}:{}", id, host, port);
            socketChannel = SocketChannel.open();
            try {
                // A blocking connect returns true once connected; a refused or unreachable host
                // throws, which leaves connectSuccess false.
                connectSuccess = socketChannel.connect(new InetSocketAddress(host, port));
            } catch (Exception e) {
                log.warn("{} fail to connect {}:{} with message: {} and type {}", id, host, port, e.getMessage(), e.getClass());
            }
            if (!connectSuccess) {
                boolean notReachAll = nextHost();
                if (!notReachAll) {
                    log.warn("{} fail to connect all hosts {}", id, this.hosts);
                    throw new ConnectException();
                }
            }
        }
        socketChannel.configureBlocking(false);
        key = socketChannel.register(selector, SelectionKey.OP_READ | SelectionKey.OP_WRITE, this);
    }

    /**
     * Turns write interest back on so the selector will call triggerSend, then queues the packet.
     * If the key is invalid or cannot be updated, the client disconnects and the packet is not
     * queued.
     */
    public void sendMessage(Packet packet) {
        log.info("{} send message : {}", id, packet);
        try {
            if (!key.isValid()) {
                log.error("{} key is invalid already", id);
                disconnect();
                return;
            }
            key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
        } catch (Exception e) {
            log.error("{} error on send message register key", id, e);
            disconnect();
            return;
        }
        cachedMessages.addLast(packet);
    }



    /**
     * finishConnect also returns true on an already connected channel, so connected(this, true)
     * fires on the first read or write event; an exception from it or from the listener leads to
     * disconnect(e).
     */
    public void triggerConnected(SelectionKey key) {
        try {
            triggerConnected = socketChannel.finishConnect();
            if (triggerConnected) {
                event.connected(this, true);
            }
        } catch (Exception e) {
            log.error("{} exception of trigger connected", id, e);
            disconnect(e);
        }
    }

    /**
     * Writes at most one packet per call: the rest of the previous packet if any is left,
     * otherwise the next queued packet.
     */
    public void triggerSend(SelectionKey key) {
        if (!triggerConnected) {
            triggerConnected(key);
        }
        try {

            // a packet the socket took only in part is finished before the next one
            if (unsentBytes != null && unsentBytes.hasRemaining()) {
                socketChannel.write(unsentBytes);
                return;
            }
            // pop throws NoSuchElementException on an empty queue, and the catch below treats that
            // as the end of queued output.
            Packet packet = cachedMessages.pop();
            byte[] bytes = packet.encode();

            if (log.isDebugEnabled()) {
                log.debug("{} SEND>>> >>>> {} \n {}", id, packet, logByteArray(bytes));
            }
            // Whatever write does not take stays in unsentBytes and is sent first on the next
            // call.
            unsentBytes = ByteBuffer.wrap(bytes);
            socketChannel.write(unsentBytes);
        } catch (NoSuchElementException e) {
            // no message
            if (key.isValid()) {
                // Dropping write interest stops the selector from reporting a writable channel
                // with nothing to send, until sendMessage sets the interest again.
                key.interestOps(SelectionKey.OP_READ);
            }

        } catch (Exception e) {
            log.error("{} exception on trigger send", id, e);
            disconnect(e);
        }
    }

    /**
     * Returns false when the index has passed the last host, after wrapping to the first. With
     * hosts [a, b] and index 1, the index goes to 2, wraps to 0, host becomes a and the method
     * returns false.
     */
    private boolean nextHost() {
        hostIndex++;
        boolean result = true;
        if (hostIndex >= hosts.size()) {
            hostIndex = 0;
            result = false;
        }
        this.host = hosts.get(hostIndex);
        return result;
    }

    /**
     * Reads what the channel has into currentByteBuffer, adds the count to readLength, and reports
     * whether readLength has reached size. End of stream, which read reports as -1, disconnects
     * the client.
     */
    private boolean read(int size, LambdaExceptionUtil.Function_WithExceptions<ByteBuffer, Integer, IOException> read) throws IOException {
        int bytesRead = read.apply(currentByteBuffer);
        if (bytesRead < 0) {
            log.error("{} read less than 0 {}", id, bytesRead);
            disconnect();
        }
        readLength += bytesRead;
        return readLength >= size;
    }

    /**
     * Advances one stage per call: the length prefix, then the rest of the header, then the rest
     * of the body. Each stage returns once its buffer is full, so the next stage waits for the
     * next readable event. For packetLength 40 it reads 4 bytes, then 12 more to reach 16, then 24
     * more to reach 40.
     */
    private void readMore( LambdaExceptionUtil.Function_WithExceptions<ByteBuffer, Integer, IOException> read) {
        try {
            if (readLength == 0) {
                currentByteBuffer = ByteBuffer.allocate(PACKET_LENGTH_SIZE);
            }

            if (readLength < PACKET_LENGTH_SIZE) {
                if (!read(PACKET_LENGTH_SIZE, read)) {
                    return;
                }
                // rewind moves the position back to 0 so getInt reads the prefix just filled.
                currentByteBuffer.rewind();
                packetLength = currentByteBuffer.getInt();
                log.debug("{} packet length {}", id, packetLength);
                currentByteBuffer = ByteBuffer.allocate(HEADER_SIZE);
                // Writing the length back leaves the header buffer holding the packet from its
                // first byte, with reading resuming at offset 4.
                currentByteBuffer.putInt(packetLength);
                return;
            }

            if (readLength < HEADER_SIZE) {
                if (!read(HEADER_SIZE, read)) {
                    return;
                }
                currentByteBuffer.rewind();
                currentHeader.decode(currentByteBuffer);
                // a packet that fails the checks is still read to its end, then dropped
                skipPacket = !checkDecodeFail();
                byte[] header = currentByteBuffer.array();
                // A packetLength below HEADER_SIZE makes the put overflow, and a negative one
                // makes allocate throw; either way the outer catch disconnects.
                currentByteBuffer = ByteBuffer.allocate(packetLength);
                currentByteBuffer.put(header);
                return;
            }

            if (read(packetLength, read)) {
                // Resetting the counters makes the next call allocate a fresh length buffer for a
                // new packet.
                readLength = 0;
                packetLength = 0;
                if (log.isDebugEnabled()) {
                    log.debug("{} <<< receive packet: {}",id, logByteArray(currentByteBuffer.array()));
                }
                // The listener gets the whole packet, prefix and header included, with the
                // position at its start.
                currentByteBuffer.rewind();
                if (skipPacket) {
                    skipPacket = false;
                    return;
                }

                // Listener failures are only logged, so one bad packet does not close the
                // connection.
                try {
                    event.receive(this, currentHeader, currentByteBuffer);
                } catch (BufferUnderflowException | BufferOverflowException e) {
                    log.error("{} exception on decoding message", id, e);
                } catch (Exception e) {
                    log.error("{} exception on receiving message", id, e);
                }
            }
        } catch (Exception e) {
            log.error("{} exception on trigger read", id, e);
            disconnect(e);
        }

    }


    /**
     * Finishes the connection first if that has not yet succeeded, then parses bytes read from the
     * channel.
     */
    public void triggerRead(SelectionKey key) {
        if (!triggerConnected) {
            triggerConnected(key);
        }
        triggerRead(this::readData);

    }
    /**
     * Any function that fills the buffer and returns a byte count can feed the parser.
     */
    public void triggerRead(LambdaExceptionUtil.Function_WithExceptions<ByteBuffer, Integer, IOException> read) {
        readMore(read);
    }

    private Integer readData(ByteBuffer byteBuffer) throws IOException {
        return socketChannel.read(byteBuffer);
    }

    /**
     * Despite its name, true means the packet passes. A length shorter than the header is
     * rejected, no validations means every packet passes, and otherwise at least one validation
     * must accept it.
     */
    private boolean checkDecodeFail() {
        if (packetLength < HEADER_SIZE) return false;
        if (packetValidations != null) {
            boolean matched = false;
            for(SocketPacketValidation packetValidation: packetValidations) {
                if(packetValidation.check(packetLength, currentHeader)) {
                    matched = true;
                    break;
                }
            }
            return matched;
        }
        return true;
    }


    /**
     * Only array-backed buffers can be dumped; a direct buffer gives null.
     */
    String logPacketDetail(ByteBuffer byteBuffer) {
        if (byteBuffer.hasArray()) {
            return logByteArray(byteBuffer.array());
        }
        return null;
    }

    /**
     * The flag limits the listener's disconnected call to once per client, however many paths
     * reach disconnect.
     */
    private void publishDisconnect(Exception error) {
        if (!publishedDisconnected) {
            publishedDisconnected = true;
            event.disconnected(this, error);
        }
    }

    public void disconnect() {
        disconnect(null);
    }

    /**
     * Closes like disconnect but leaves publishedDisconnected unchanged and tells the listener
     * nothing.
     */
    public void disconnectWithoutPublish() {
        if (key != null && key.isValid()) {
            key.cancel();
        }
        if (socketChannel != null) {
            try {
                socketChannel.close();
            } catch (Exception e) {
                log.warn("{} error while trying to close socket", id, e);
            }
        }
        cachedMessages.clear();
    }

    /**
     * Returns at once after a published disconnect, so repeated failures on a closed client do
     * nothing more. Cancelling the key before closing stops the selector from dispatching to this
     * client.
     */
    public void disconnect(Exception error) {
        if (publishedDisconnected) return;
        if (key != null && key.isValid()) {
            key.cancel();
        }
        if (socketChannel != null) {
            try {
                socketChannel.close();
            } catch (Exception e) {
                log.warn("{} error while trying to close socket", id, e);
            }
        }
        publishDisconnect(error);
        cachedMessages.clear();
    }

    /**
     * Prints two hex digits per byte, then a newline and the signed decimal values; bytes {1, -1}
     * give "01ff" and "[1, -1]".
     */
    private String logByteArray(byte[] array) {
        if (array == null || array.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            sb.append(String.format("%02x", b));
        }
        sb.append("\n").append(Arrays.toString(array));
        return sb.toString();
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * receive gets currentHeader, the same Packet object decoded into for every packet, so its
     * contents change when the next packet arrives.
     */
    public interface Event {

        void connected(SocketClient socketClient, boolean connected) throws IOException;

        void receive(SocketClient socketClient, Packet header, ByteBuffer byteBuffer) throws IOException;

        void disconnected(SocketClient socketClient, Throwable error);
    }

    public enum Type {
        LOGIN,
        DATA,
        REALTIME
    }

}
