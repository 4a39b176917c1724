/*
 * Builds an outgoing request typed to MarketCWQuoteStatus and writes it onto a Guava
 * ByteArrayDataOutput. The constructor fixes the inherited process, service and window
 * identifiers. encode then writes the base DSO fields, then cwCode and iReadCount, then the
 * optional status block, and last ext.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.receive.MarketCWQuoteStatus;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class MarketCWQuoteListSnd extends DSO<MarketCWQuoteStatus> {
    private FmString cwCode = new FmString();
    private FmInt iReadCount = new FmInt();
    private FmInt ext = new FmInt();

    /**
     * Each new instance starts with processID 0x0172, serviceID 20 and windowID 5181.
     * MarketIndexDailySnd uses the same service and window values with a different processID.
     */
    public MarketCWQuoteListSnd() {
        this.processID.setValue(0x0172);
        this.serviceID.setValue(20);
        this.windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, cwCode, iReadCount);
        // A null status writes nothing, so ext follows iReadCount directly and the message is
        // shorter by the status block.
        if (this.status != null) {
            this.status.encode(output);
        }
        this.encode(output, this.ext);
    }
}
