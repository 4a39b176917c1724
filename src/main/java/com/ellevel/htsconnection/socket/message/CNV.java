/*
 * Decodes and encodes a packet body made of a type id, an error code and, only when the error code
 * is positive, an error message that fills the rest of the buffer. A static four-level registry
 * maps process id, service id, type id and a code string to a supplier of the matching subclass.
 * getPacket resolves a decoded packet's ids to a new instance of that subclass, falling back to
 * code "1". Subclasses must register before lookups, and register also ensures the base class is
 * registered for the process and service pair.
 */
package com.ellevel.htsconnection.socket.message;

import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CNV extends Packet {

    private static final Logger log = LoggerFactory.getLogger(CNV.class);

    // Data mapping
    private static final Map<Short, Map<Short, Map<Byte, Map<String, Supplier<? extends CNV>>>>> classMapping = new HashMap<>();

    protected FmChar typeID = new FmChar();

    protected FmChar errorCode = new FmChar();
    /**
     * Starts with length zero; decode replaces it with one sized to the remaining message when an
     * error is present.
     */
    protected FmFixedLengthString errorMessage = new FmFixedLengthString(0);

    protected static void register(Supplier<? extends CNV> supplier, int processId, int serviceId, int typeId) {
        // Without an explicit code, the entry is stored under "1", which is also the fallback key
        // in getPacket.
        register(supplier, (short) processId, (short) serviceId, (byte) typeId, "1");
    }

    protected static void register(Supplier<? extends CNV> supplier, int processId, int serviceId, int typeId, String code) {
        register(supplier, (short) processId, (short) serviceId, (byte) typeId, code);
    }

    protected static void register(Supplier<? extends CNV> supplier, short processId, short serviceId, byte typeId, String code) {
        // The two-argument lookup is inherited. When it finds nothing for this process and service
        // pair, the base CNV supplier is registered for that pair first.
        try {
            getPacket(processId, serviceId);
        } catch (ClassNotFoundException e) {
            register(CNV::new, processId, serviceId);
        }

        // 2. ServiceID
        Map<Short, Map<Byte, Map<String, Supplier<? extends CNV>>>> serviceClassMap = classMapping.get(processId);
        if (serviceClassMap == null) {
            serviceClassMap = new HashMap<>();
            classMapping.put(processId, serviceClassMap);
        }

        // 3. TypeID
        Map<Byte, Map<String, Supplier<? extends CNV>>> typeMapping = serviceClassMap.get(serviceId);
        if (typeMapping == null) {
            typeMapping = new HashMap<>();
            serviceClassMap.put(serviceId, typeMapping);
        }

        // 4. Code
        Map<String, Supplier<? extends CNV>> codeMapping = typeMapping.get(typeId);
        // The first code for a type creates the innermost map and returns early, so the duplicate
        // check only runs once the type already has codes.
        if (codeMapping == null) {
            codeMapping = new HashMap<>();
            codeMapping.put(code, supplier);
            typeMapping.put(typeId, codeMapping);
            return;
        }

        // By this point the service and type keys are always present, so only an existing code
        // makes this true. A duplicate prints details of both registrations and exits the process
        // with status 1.
        if (serviceClassMap.containsKey(serviceId) && typeMapping.containsKey(typeId) && codeMapping.containsKey(code)) {
            System.err.println("duplicated register with " + processId + " and " + serviceId + " and " + typeId);
            System.out.println("duplicated register with " + supplier.get().getClass() + " and "
                    + typeMapping.get(typeId).get(code).getClass());
            System.exit(1);
        }

        codeMapping.put(code, supplier);
    }

    public static CNV getPacket(CNV cnv) throws ClassNotFoundException {
        // Resolves with code "1" and calls the supplier, so each call returns a new, undecoded
        // instance. It throws ClassNotFoundException when any level is missing.
        return getPacket(cnv.getProcessID().getValue(), cnv.getServiceID().getValue(), cnv.getTypeID().getValue(), "1").get();
    }

    public static CNV getPacket(CNV cnv, String code) throws ClassNotFoundException {
        return getPacket(cnv.getProcessID().getValue(), cnv.getServiceID().getValue(), cnv.getTypeID().getValue(), code).get();
    }

    public static Supplier<? extends CNV> getPacket(short processId, short serviceId, byte typeId, String code) throws ClassNotFoundException {
        Map<Short, Map<Byte, Map<String, Supplier<? extends CNV>>>> serviceClassMap = classMapping.get(processId);
        if (serviceClassMap == null) {
            throw new ClassNotFoundException();
        }

        Map<Byte, Map<String, Supplier<? extends CNV>>> typeClassMap = serviceClassMap.get(serviceId);
        if (typeClassMap == null) {
            throw new ClassNotFoundException();
        }

        Map<String, Supplier<? extends CNV>> codeMapping = typeClassMap.get(typeId);

        if (codeMapping == null) {
            throw new ClassNotFoundException();
        }

        // An exact code wins; otherwise the "1" entry is used. For a type registered with codes
        // "1" and "A", asking for "B" returns the "1" supplier, but if only "A" exists the lookup
        // throws.
        if (codeMapping.containsKey(code)) {
            return codeMapping.get(code);

        } else if (codeMapping.containsKey("1")) {
            return codeMapping.get("1");
        }

        throw new ClassNotFoundException();
    }

    // safe decode
    public void decodeSafe(ByteBuffer byteBuffer) {
        // Any exception is swallowed and only the packet state is logged, so the caller gets no
        // error and the object may be only partly filled.
        try {
            decode(byteBuffer);
        } catch (Exception e) {
            log.error("decode cnv fail {}", this);
        }
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);

        this.typeID.decode(byteBuffer);
        this.errorCode.decode(byteBuffer);

        // The message is read only for a positive code and is sized to capacity minus 18, so a
        // 50-byte buffer gives a length of 32. The size uses the buffer's capacity, not its
        // remaining bytes.
        if (this.errorCode.getValue() > 0) {
            this.errorMessage = new FmFixedLengthString(byteBuffer.capacity() - 18);
            this.errorMessage.decode(byteBuffer);
        }
    }

    @Override
    public void encode(ByteArrayDataOutput byteArrayDataOutput) {
        super.encode(byteArrayDataOutput);

        this.typeID.encode(byteArrayDataOutput);
        this.errorCode.encode(byteArrayDataOutput);

        // Mirrors decode: the message is written only for a positive error code, so a packet with
        // code 0 ends after the error code field.
        if (this.errorCode.getValue() > 0) {
            this.errorMessage.encode(byteArrayDataOutput);
        }
    }

    @Override
    public int getErrCode() {
        return this.errorCode.intValue();
    }

    @Override
    public String getErrMessage() {
        // isError is inherited; when it reports false, null is returned even if a message was
        // decoded.
        return isError() ? this.errorMessage.getValue() : null;
    }

    public FmChar getTypeID() {
        return this.typeID;
    }

    public FmChar getErrorCode() {
        return this.errorCode;
    }

    public FmFixedLengthString getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CNV)) return false;
        CNV other = (CNV) o;
        // Each side must accept the other through canEqual, so a subclass that narrows canEqual is
        // never equal to a plain CNV, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Object this$typeID = this.getTypeID();
        Object other$typeID = other.getTypeID();
        if (this$typeID == null ? other$typeID != null : !this$typeID.equals(other$typeID)) return false;
        Object this$errorCode = this.getErrorCode();
        Object other$errorCode = other.getErrorCode();
        if (this$errorCode == null ? other$errorCode != null : !this$errorCode.equals(other$errorCode)) return false;
        Object this$errorMessage = this.getErrorMessage();
        Object other$errorMessage = other.getErrorMessage();
        if (this$errorMessage == null ? other$errorMessage != null : !this$errorMessage.equals(other$errorMessage))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof CNV;
    }

    @Override
    public int hashCode() {
        // Combines the inherited hash with each field, using 59 as the multiplier and 43 for a
        // null field, over the same fields that equals compares.
        final int PRIME = 59;
        int result = super.hashCode();
        Object $typeID = this.getTypeID();
        result = result * PRIME + ($typeID == null ? 43 : $typeID.hashCode());
        Object $errorCode = this.getErrorCode();
        result = result * PRIME + ($errorCode == null ? 43 : $errorCode.hashCode());
        Object $errorMessage = this.getErrorMessage();
        result = result * PRIME + ($errorMessage == null ? 43 : $errorMessage.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CNV(super=" + super.toString() + ", typeID=" + this.getTypeID() + ", errorCode=" + this.getErrorCode() + ", errorMessage=" + this.getErrorMessage() + ")";
    }
}
