/*
 * Decodes one ETF index day entry as nine fields in a fixed order, starting from the current
 * buffer position with no header.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class MarketIndexDailyDataEtfItem extends Packet {
    private FmString date = new FmString();
    /**
     * iIndex and index are read as strings, not numbers, so no numeric conversion happens here.
     */
    private FmString iIndex = new FmString();
    private FmString index = new FmString();
    private FmFloat last = new FmFloat();
    private FmFloat change = new FmFloat();
    private FmFloat rate = new FmFloat();
    private FmFloat open = new FmFloat();
    private FmFloat high = new FmFloat();
    private FmFloat low = new FmFloat();

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // No super.decode call, so only these nine fields are read. The order date, iIndex, index,
        // then the six floats has to match the bytes.
        decode(byteBuffer, date, iIndex, index, last, change, rate, open, high, low);
    }
}
