/*
 * Defines the fixed packet header shared by all messages and a static registry that maps a process
 * id and service id pair to a supplier of the matching packet type. Types register their pair, and
 * a decoded header passed to getPacket yields a fresh instance of the registered type to decode
 * the rest. Encoding writes the header fields in a fixed order, and finalizeEncode then patches
 * the total byte length into the first four bytes. Request keys come from one counter shared by
 * all packets.
 */
package com.ellevel.htsconnection.socket.message;

import com.ellevel.htsconnection.socket.message.type.FmByte;
import com.ellevel.htsconnection.socket.message.type.FmLong;
import com.ellevel.htsconnection.socket.message.type.FmWord;
import com.ellevel.htsconnection.socket.nonblocking.BaseHtsConnectionHandler;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import java.io.Serializable;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;

@Data
@Slf4j
public class Packet implements Model, Serializable {

    /**
     * Flat sets of every id ever registered; serviceIds is not grouped by process.
     */
    public static final Set<Short> processIds = new HashSet<>();

    public static final Set<Short> serviceIds = new HashSet<>();

    /**
     * Nested lookup: process id to an inner map of service id to supplier.
     */
    private static Map<Short, Map<Short, Supplier<? extends Packet>>> classMapping = new HashMap<>();

    /**
     * Narrows both ints to short, so 40000 is stored as -25536.
     */
    protected static void register(Supplier<? extends Packet> supplier, int processId, int serviceId) {
        register(supplier, (short) processId, (short) serviceId);
    }

    /**
     * The first pair for a process creates its inner map. A repeated pair logs both ids and both
     * classes, calling each supplier once to do so, and then ends the JVM with status 1.
     */
    protected static void register(Supplier<? extends Packet> supplier, short processId, short serviceId) {
        Map<Short, Supplier<? extends Packet>> serviceClassMap = classMapping.get(processId);
        processIds.add(processId);
        serviceIds.add(serviceId);
        if (serviceClassMap == null) {
            serviceClassMap = new HashMap<>();
            classMapping.put(processId, serviceClassMap);
            serviceClassMap.put(serviceId, supplier);
            return;
        } else {
            if (serviceClassMap.containsKey(serviceId)) {
                log.error("duplicated register with {} and {}", processId, serviceId);
                log.error("duplicated register with {} and {}", supplier.get().getClass(),
                        serviceClassMap.get(serviceId).get().getClass());
                System.exit(1);
            }
            serviceClassMap.put(serviceId, supplier);
        }
    }

    /**
     * The header must already have processID and serviceID decoded; each call gets a new object
     * from the supplier.
     */
    public static Packet getPacket(Packet header) throws ClassNotFoundException {
        return getPacket(header.getProcessID().getValue(), header.getServiceID().getValue()).get();
    }


    /**
     * An unknown process is logged and reported with both ids; a known process with an unknown
     * service throws without logging.
     */
    public static Supplier<? extends Packet> getPacket(short processId, short serviceId) throws ClassNotFoundException {
        Map<Short, Supplier<? extends Packet>> serviceClassMap = classMapping.get(processId);

        if (serviceClassMap == null) {
            log.error("getPackage failed: processId {} serviceId {}", processId, serviceId);
            throw new ClassNotFoundException("processId, serviceId:" + processId + "," + serviceId);
        }
        if (serviceClassMap.containsKey(serviceId)) {
            return serviceClassMap.get(serviceId);
        } else {
            throw new ClassNotFoundException("serviceId:" + serviceId);
        }
    }

    /**
     * Transient, so Java serialization skips the handler.
     */
    private transient BaseHtsConnectionHandler connectionHandler;
    protected FmLong size = new FmLong();
    protected FmWord processID = new FmWord();
    protected FmWord serviceID = new FmWord();
    protected FmWord windowID = new FmWord();
    protected FmWord requestKey = new FmWord();
    protected FmByte controlIndex = new FmByte();
    protected FmByte auxiliaryFlags = new FmByte();
    /**
     * Encoded as 0x2020 unless decode has overwritten it.
     */
    protected FmWord reserved = new FmWord((short) 0x2020);

    /**
     * Reads fields in the same order encode writes them.
     */
    @Override
    public void decode(ByteBuffer byteBuffer) {
        size.decode(byteBuffer);
        processID.decode(byteBuffer);
        serviceID.decode(byteBuffer);
        windowID.decode(byteBuffer);
        requestKey.decode(byteBuffer);
        controlIndex.decode(byteBuffer);
        auxiliaryFlags.decode(byteBuffer);
        reserved.decode(byteBuffer);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        // Writes the current size value; finalizeEncode later replaces the first four bytes with
        // the real length.
        size.encode(output);
        processID.encode(output);
        serviceID.encode(output);
        windowID.encode(output);
        requestKey.encode(output);
        controlIndex.encode(output);
        auxiliaryFlags.encode(output);
        reserved.encode(output);
    }

    // Writes the total packet length big-endian into the first 4 bytes.
    public byte[] finalizeEncode(ByteArrayDataOutput output) {
        // The length counts the size bytes themselves; for 300 bytes the loop writes 0, 0, 1, 44
        // into bytes 0 to 3, since 300 is 1 times 256 plus 44.
        byte[] bytes = output.toByteArray();
        int len = bytes.length;
        // Keeps the size field equal to the length just written.
        size.setValue(len);
        for (int i = 0; i < 4; i++) {
            bytes[3 - i] = (byte) (len % 256);
            len = len / 256;
        }
        return bytes;
    }

    public boolean isMapByClass() {
        return false;
    }

    /**
     * getAndUpdate hands out the value before the step, so keys run 1 to 32767, then 0, then 1
     * again.
     */
    private static AtomicInteger requestCount = new AtomicInteger(1);

    private static IntUnaryOperator increaseRequest = current -> {
        if (current >= 32767) {
            return 0;
        } else {
            return current + 1;
        }
    };

    /**
     * Atomic, so concurrent callers never get the same key from one step; each call uses up one
     * key.
     */
    public void setRequestCount() {
        this.getRequestKey().setValue(requestCount.getAndUpdate(increaseRequest));
    }

    /**
     * Builds a complete message: fresh buffer, this type's encode, then the length patch.
     */
    public byte[] encode() {
        ByteArrayDataOutput output = ByteStreams.newDataOutput();
        this.encode(output);
        return this.finalizeEncode(output);
    }

    /**
     * index counts models already decoded, so the logged index is the position of the one that ran
     * out of buffer; the exception is rethrown after logging.
     */
    protected void decode(ByteBuffer byteBuffer, Model... models) {
        int index = 0;
        for (Model model : models) {
            try {
                model.decode(byteBuffer);
                index++;
            } catch (BufferOverflowException | BufferUnderflowException e) {
                log.warn("error in field index {} {}", index, this);
                throw e;
            }
        }
    }

    /**
     * Writes in argument order and does not patch the size.
     */
    protected void encode(ByteArrayDataOutput output, Model... models) {
        for (Model model : models) {
            model.encode(output);
        }
    }


    /**
     * The base getErrCode returns 0, so plain packets never report an error unless a subclass
     * overrides it.
     */
    public boolean isError() {
        return getErrCode() != 0;
    }

    @Override
    public String toString() {
        // Entries are appended with no separator, giving text such as "size=20pId=1".
        StringBuilder sb = new StringBuilder();
        sb.append("Packet{");
        sb.append("size=").append(this.size.getValue());
        sb.append("pId=").append(this.processID.getValue());
        sb.append("sId=").append(this.serviceID.getValue());
        sb.append("wId=").append(this.windowID.getValue());
        sb.append("rk=").append(this.requestKey.getValue());
        sb.append("ctrl=").append(this.controlIndex.getValue());
        sb.append("aux=").append(this.auxiliaryFlags.getValue());
        sb.append("rs=").append(this.reserved.getValue());
        sb.append("}");
        return sb.toString();
    }

    public int getErrCode() {
        return 0;
    }

    public String getErrMessage() {
        return null;
    }
}
