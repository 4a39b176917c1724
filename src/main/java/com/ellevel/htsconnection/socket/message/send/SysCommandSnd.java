/*
 * Builds an outgoing system-command packet. The constructor fixes the header's process ID, control
 * index and reserved fields, and sets up an item array whose entries are NUL-filled strings of one
 * fixed width. The factory takes that width and the type byte from a receiver class's AutoRcv
 * attributes.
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
public class SysCommandSnd extends Packet {
    private FmByte command = new FmByte();
    private FmByte type = new FmByte();
    private FmInArray<FmFixedLengthString, FmInt, FmInt> items;

    public static SysCommandSnd create() {
        return create(AutoRcv.class);
    }

    public static <A extends AutoRcv> SysCommandSnd create(Class<A> clazz) {
        AutoRcv.AutoRcvAttr attributes = AutoRcv.getAttributes(clazz);

        // The base class carries no attributes; fall back to empty defaults
        if (attributes == null && clazz.equals(AutoRcv.class)) {
            attributes = new AutoRcv.AutoRcvAttr((byte) 0, 0, 0);
        }

        // Any class other than AutoRcv itself must have attributes; otherwise the exception
        // message is just that class's name.
        if (attributes == null) {
            throw new IllegalArgumentException(clazz.getName());
        }

        // The code length becomes each item string's fixed width, and the attribute type fills the
        // type byte; command keeps its default.
        SysCommandSnd sysCommandSnd = new SysCommandSnd(attributes.getCodeLength());
        sysCommandSnd.type.setValue(attributes.getType());
        return sysCommandSnd;
    }

    public SysCommandSnd(int stringLength) {
        this.processID.setValue(AutoRcv.PROCESS_ID);
        this.controlIndex.setValue(10);
        this.reserved.setValue(0);
        this.items = new FmInArray<>(() -> new FmFixedLengthString(stringLength).fillWith('\0'),
                null, FmInt::new);
    }

    @Override
    public void encode(ByteArrayDataOutput out) {
        // The header goes first, then command, type and items in that order, which fixes the wire
        // layout.
        super.encode(out);

        encode(out, command, type, items);
    }
}
