/*
 * Decodes pushed packets that share one process and service id into a fixed header followed by an
 * array of typed items. Subclasses call registerClass with a type byte. register then records the
 * class for that type, its attributes and a length validation, all in static maps shared by every
 * instance. decode reads the header, looks up the class for the type byte and reads that many item
 * instances built by reflection. Types must be registered before decoding, because an unregistered
 * type leaves items null.
 */
package com.ellevel.htsconnection.socket.message;

import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmByte;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.nonblocking.SocketPacketValidation;
import com.ellevel.htsconnection.utils.lambda.RethrowSupplier;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Recv (IN) data...
 *
 */
public class AutoRcv extends Packet {

    public static final int PROCESS_ID = 32755;
    public static final int SERVICE_ID = 0;

    /**
     * Byte count of the header that comes before the item block; the length validation subtracts
     * it before testing the item size.
     */
    public final static int AUTO_HEADER_LENGTH = 34;

    private static final Logger log = LoggerFactory.getLogger(AutoRcv.class);

    /**
     * Keyed by the header type byte; register refuses a second class for the same byte by ending
     * the process.
     */
    private static Map<Byte, Class<? extends AutoRcv>> typeMap = new HashMap<>();
    private static Map<Class, AutoRcvAttr> classAttributes = new HashMap<>();
    /**
     * Grows by one entry per register call; getPacketValidations copies it into a new array on
     * each call.
     */
    private static List<SocketPacketValidation> packetValidations = new ArrayList<>();
    /**
     * Set by doRegisterClass so that later calls skip registration; registering type 0 again would
     * hit the duplicate check and exit.
     */
    private static boolean registered = false;

    public static AutoRcvAttr getAttributes(Class<? extends AutoRcv> clazz) {
        return classAttributes.get(clazz);
    }

    public static SocketPacketValidation[] getPacketValidations() {
        return packetValidations.toArray(new SocketPacketValidation[packetValidations.size()]);
    }

    /**
     * Every registered type adds its own validation, all with PROCESS_ID and SERVICE_ID.
     */
    protected static void register(AutoRcvAttr autoRcvAttr, Class<? extends AutoRcv> clazz) {
        // A duplicate type is a fatal setup error: it is logged and the JVM exits with status 1
        // instead of replacing the earlier class.
        if (typeMap.containsKey(autoRcvAttr.type)) {
            log.error("duplicate register auto class with type {} {} {}", autoRcvAttr.type, clazz, typeMap.get(autoRcvAttr.type));
            System.exit(1);
        }

        typeMap.put(autoRcvAttr.type, clazz);
        classAttributes.put(clazz, autoRcvAttr);

        SocketPacketValidation socketPacketValidation = new SocketPacketValidation();
        socketPacketValidation.setProcessId(PROCESS_ID);
        socketPacketValidation.setServiceId(SERVICE_ID);
        // Lengths of 34 or less carry no items and fail. With a positive fixed item size, the
        // remaining bytes must hold a whole number of items. A length of 74 with item size 20
        // leaves 40, which passes, while 70 leaves 36 and fails.
        socketPacketValidation.setPacketLengthVerification(length ->{
            if(length <= AUTO_HEADER_LENGTH) {
                return false;
            }

            int itemsLength = length  - AUTO_HEADER_LENGTH;
            if(autoRcvAttr.packetLength != null && autoRcvAttr.packetLength > 0) {
                return itemsLength % autoRcvAttr.packetLength == 0;
            } else if(autoRcvAttr.packetLengthChecker != null) {
                // Only an explicit FALSE fails; a null result from the checker counts as passing.
                return !Boolean.FALSE.equals(autoRcvAttr.packetLengthChecker.apply(itemsLength));
            }
            // Reached when the item size is null or zero and no checker was given, as with the
            // type 0 registration below, so any length above the header passes.
            return true;
        });

        packetValidations.add(socketPacketValidation);
    }

    /**
     * The type is narrowed to a byte, so values outside -128 to 127 wrap around.
     */
    protected static void registerClass(int type, int codeLength, int packetLength, Class<? extends AutoRcv> clazz) {
        register(new AutoRcvAttr((byte) type, codeLength, packetLength), clazz);
    }

    protected static void registerClass(int type, int codeLength, Function<Integer, Boolean> packetLengthChecker, Class<? extends AutoRcv> clazz) {
        register(new AutoRcvAttr((byte) type, codeLength, packetLengthChecker), clazz);
    }

    public static void doRegisterClass() {
        if (registered) {
            return;
        }

        // Registers a supplier for the base class under the shared process and service ids through
        // the inherited register, then maps type 0 to AutoRcv itself with no item size check.
        register(AutoRcv::new, PROCESS_ID, SERVICE_ID);
        registerClass(0, 0, 0, AutoRcv.class);

        registered = true;
    }

    private final FmInt byteSize = new FmInt();
    private final FmByte command = new FmByte();
    private final FmByte type = new FmByte();
    private final FmFixedLengthString code = new FmFixedLengthString(12);
    private FmArray<? extends AutoRcv> items;

    @Override
    public void decode(ByteBuffer byteBuffer) {
        try {
            super.decode(byteBuffer);
            // Header fields are read in declaration order right after the inherited header; the
            // code field spans 12 characters.
            decode(byteBuffer, byteSize, command, type, code);

            try {
                Class<? extends AutoRcv> clazz = typeMap.get(type.getValue());

                if (clazz != null) {
                    // auto packet
                    try {
                        // Each item is a new instance of the registered class. The count function
                        // ignores the buffer and returns the inherited reserved value.
                        this.items = new FmArray<>(initItem(clazz), buf -> reserved.intValue());
                        this.items.decode(byteBuffer);
                    } catch (ReflectiveOperationException e) {
                        // A reflection failure is logged and decoding ends here without
                        // rethrowing.
                        log.error("fail to initialize auto class {}", clazz, e);
                    }
                    // Returning here skips the warning below, which is only for types with no
                    // registered class.
                    return;
                }

                log.warn("cannot find auto class with type {} {}", type.getValue(), this);

            } catch (ClassCastException e) {
                log.error("wrong registered class for type {}. Got {}", type.getValue(), typeMap.get(type.getValue()), e);
            }
        } catch (Exception e) {
            // Any other failure is logged with the partly filled packet and rethrown to the
            // caller.
            log.error("fail to decode auto packet {}", this);
            throw e;
        }
    }

    private Supplier<? extends AutoRcv> initItem(Class<? extends AutoRcv> clazz) throws ReflectiveOperationException {
        // The class needs an accessible no-argument constructor, since each item is created with
        // newInstance.
        return RethrowSupplier.rethrow(() -> clazz.newInstance());
    }

    public FmInt getByteSize() {
        return this.byteSize;
    }

    public FmByte getCommand() {
        return this.command;
    }

    public FmByte getType() {
        return this.type;
    }

    public FmFixedLengthString getCode() {
        return this.code;
    }

    public FmArray<? extends AutoRcv> getItems() {
        return this.items;
    }

    @Override
    public String toString() {
        return "AutoRcv(super=" + super.toString() + ", byteSize=" + this.getByteSize() + ", command=" + this.getCommand() + ", type=" + this.getType() + ", code=" + this.getCode() + ", items=" + this.getItems() + ")";
    }

    /**
     * Per-type settings: a fixed item size or a checker function. The constructor used decides
     * which one is set, and the other stays null.
     */
    public static class AutoRcvAttr {
        private byte type;
        private int codeLength;
        Integer packetLength;
        Function<Integer, Boolean> packetLengthChecker;

        public AutoRcvAttr(byte type, int codeLength, Integer packetLength) {
            this.type = type;
            this.codeLength = codeLength;
            this.packetLength = packetLength;
        }

        public AutoRcvAttr(byte type, int codeLength, Function<Integer, Boolean> packetLengthChecker) {
            this.type = type;
            this.codeLength = codeLength;
            this.packetLengthChecker = packetLengthChecker;
        }

        /**
         * Unlike the registered validation, this tests the given length for equality with the
         * fixed size rather than divisibility. It falls back to the checker and accepts anything
         * when neither is set.
         */
        public Boolean verifyPacketLength(Integer packetLength){
            if(this.packetLength != null) {
                return this.packetLength.equals(packetLength);
            } else if(packetLengthChecker != null) {
                return packetLengthChecker.apply(packetLength);
            }
            return true;
        }

        public byte getType() {
            return type;
        }

        public int getCodeLength() {
            return codeLength;
        }
    }
}
