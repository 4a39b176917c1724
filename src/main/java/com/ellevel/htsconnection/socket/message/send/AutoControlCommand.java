/*
 * Builds a control packet that holds a command byte, a type byte and an array of fixed-width code
 * strings sized for a given AutoRcv class. create looks up that class's attributes and falls back
 * to zero attributes only for AutoRcv itself. It throws for any other class that has no
 * attributes. It then builds the packet with the attribute's code length and copies in its type
 * byte. The constructor fixes the header fields and sets up the element factories for the array.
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

@Getter
@ToString(callSuper = true)
public class AutoControlCommand extends Packet {

    /**
     * The no-argument form passes AutoRcv itself, which always gets the fallback attributes, so
     * this call never throws.
     */
    public static AutoControlCommand create() {
        return create(AutoRcv.class);
    }

    public static <A extends AutoRcv> AutoControlCommand create(Class<A> clazz) {
        AutoRcv.AutoRcvAttr attr = AutoRcv.getAttributes(clazz);
        // Only the base AutoRcv class gets the fallback. A subclass without attributes reaches the
        // throw below, with its class name as the message.
        if (attr == null && clazz.equals(AutoRcv.class)) {
            attr = new AutoRcv.AutoRcvAttr((byte) 0, 0, 0);
        }
        if (attr == null) {
            throw new IllegalArgumentException(clazz.getName());
        }
        final AutoControlCommand autoControlCommand = new AutoControlCommand(attr.getCodeLength());
        autoControlCommand.type.setValue(attr.getType());
        return autoControlCommand;
    }

    private final FmByte command = new FmByte();
    private final FmByte type = new FmByte();
    private final FmInArray<FmFixedLengthString, FmInt, FmInt> items;

    /**
     * Only the header fields and the item factory are set here; command stays unset for the caller
     * to fill.
     */
    public AutoControlCommand(int stringLength) {
        processID.setValue(AutoRcv.PROCESS_ID);
        controlIndex.setValue(10);
        reserved.setValue(0);

        // Each code element is a string of stringLength filled with '\0', so short codes are
        // padded with zero characters. The second factory argument is passed as null.
        items = new FmInArray<>(
                () -> new FmFixedLengthString(stringLength).fillWith('\0'),
                null,
                FmInt::new
        );
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // After the header, the body goes out as command, then type, then the items array.
        encode(
                output,
                command,
                type,
                items
        );
    }
}
