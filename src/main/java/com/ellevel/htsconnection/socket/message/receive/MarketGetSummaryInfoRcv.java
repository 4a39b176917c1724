/*
 * Decodes the market summary reply. After the shared DSO header, eleven integer fields are read
 * from the buffer in declaration order. A static hook registers a constructor for this message so
 * incoming data can be turned into an instance.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/*
    시장정보 조회 응답
    Response type : 00390
*/
@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketGetSummaryInfoRcv extends DSO {
    private FmInt tradeQuantity; //총거래수량
    private FmInt tradeCount; //총거래대금
    private FmInt upStock; //상한종목수
    private FmInt unchangedStock; //보합종목수
    private FmInt downStock; //하한종목수
    private FmInt normalVolume; //일반종목거래수량
    private FmInt normalValue; //일반종목총거래대금
    private FmInt oddLotVolume; //단주종목거래수량
    private FmInt oddLotValue; //단주종목총거래대금
    private FmInt ptVolume; //협정바스켓거래수량
    private FmInt ptValue; //협정바스켓거래대금

    {
        // Every field is created before decoding so that decode always has an FmInt to fill. A
        // null here would fail once decode reached it.
        tradeQuantity = new FmInt();
        tradeCount = new FmInt();
        upStock = new FmInt();
        unchangedStock = new FmInt();
        downStock = new FmInt();
        normalVolume = new FmInt();
        normalValue = new FmInt();
        oddLotVolume = new FmInt();
        oddLotValue = new FmInt();
        ptVolume = new FmInt();
        ptValue = new FmInt();
    }

    public static void doRegisterClass() {
        register(MarketGetSummaryInfoRcv::new, 390, 10);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // The argument order sets the read order, so it must match the field order on the wire.
        // Swapping two entries would silently swap their values.
        decode(byteBuffer, tradeQuantity, tradeCount, upStock, unchangedStock, downStock, normalVolume, normalValue, oddLotVolume, oddLotValue, ptVolume, ptValue);
    }

}
