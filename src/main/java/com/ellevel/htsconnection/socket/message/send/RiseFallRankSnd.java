/*
 * Builds an outgoing request carrying a market type, an up/down type, a from/to date range, a
 * fetch count and an offset. Callers set each value through the object returned by its Lombok
 * getter, then call encode, which writes the inherited output first and these six fields after it,
 * in the order passed.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class RiseFallRankSnd extends DSO<Packet> {

    private final FmInt marketType = new FmInt();
    private final FmInt upDownType = new FmInt();
    private final FmString fromDate = new FmString();
    private final FmString toDate = new FmString();
    private final FmInt fetchCount = new FmInt();
    private final FmInt offSet = new FmInt();

    // Message header identifiers
    {
        // Instance initializers run after the superclass constructor, so every new instance gets
        // these fixed identifiers before any caller can set its own fields.
        this.processID.setValue(0x136);
        this.serviceID.setValue(0xa);
        this.windowID.setValue(0x0);
    }

    @Override
    public void encode(ByteArrayDataOutput dataOutput) {
        super.encode(dataOutput);
        encode(dataOutput, marketType, upDownType, fromDate, toDate, fetchCount, offSet);
    }

    public enum UpDownType {
        UP, DOWN
    }

    public enum MarketType {
        HOSE, HNX, UPCOM, ALL
    }

}
