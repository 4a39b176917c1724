/*
 * Builds a CW current-price request that carries one code field, written after the inherited
 * fields.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
// CW 현재가 조회 { L -> H }
public class MarketCWCurrentPriceSnd extends DSO {
    private FmString cwCode;
    public MarketCWCurrentPriceSnd() {
        cwCode = new FmString();
        // Same processID and windowID as MarketCWDailySnd; only serviceID, 10 here against 30
        // there, tells the two requests apart.
        processID.setValue(370);
        serviceID.setValue(10);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, cwCode);
    }
}
