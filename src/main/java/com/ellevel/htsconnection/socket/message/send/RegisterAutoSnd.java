/*
 * Builds the packet that registers for automatic messages, carrying a command byte, a type byte
 * and an array of items. The item string width and the type come from static methods on an AutoRcv
 * class, read by reflection. create and createSafe wrap that reflective path, and the constructor
 * only sets the process ID and the item factories.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmByte;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmInArray;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.google.common.io.ByteArrayDataOutput;
import lombok.Getter;
import lombok.ToString;

import java.lang.reflect.InvocationTargetException;

@Getter
@ToString(callSuper = true)
public class RegisterAutoSnd extends Packet {
    private final FmByte command = new FmByte();

    private final FmByte type = new FmByte();

    private final FmInArray<FmFixedLengthString, FmInt, FmInt> items;

    public static RegisterAutoSnd create()  {
        // AutoRcv itself supplies the item length and type here.
        return createSafe(AutoRcv.class);
    }

    public static<A extends AutoRcv> RegisterAutoSnd createSafe(Class<A> clazz)  {
        try {
            return create(clazz);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // The three checked reflection exceptions become one unchecked
            // IllegalArgumentException with the original as its cause.
            throw new IllegalArgumentException(e);
        }
    }

    // Item length and type are read from the static getItemLength/getType methods of the given class.
    public static<A extends AutoRcv> RegisterAutoSnd create(Class<A> clazz) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones, and
        // invoke(null) works only for static methods. A null length would fail when unboxed to the
        // int parameter.
        RegisterAutoSnd sysCommandSnd = new RegisterAutoSnd((Integer) clazz.getDeclaredMethod("getItemLength").invoke(null));
        sysCommandSnd.type.setValue((Byte) clazz.getDeclaredMethod("getType").invoke(null));
        return sysCommandSnd;
    }

    public RegisterAutoSnd(int stringLength) {
        // No service or window ID is set for this packet.
        this.processID.setValue(AutoRcv.PROCESS_ID);

        // Every string made by this supplier has the width passed to the constructor; the middle
        // factory is null.
        this.items = new FmInArray<>(
                () -> new FmFixedLengthString(stringLength), null, FmInt::new
        );
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // The header comes first, then command, type and items; no status block follows.
        super.encode(output, command, type, items);
    }
}
