package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.nio.ByteBuffer;

/**
 * Stock message with a fixed layout. Fields are declared in the order of the C struct noted beside
 * each one. All fields are final, so Lombok generates getters but no setters, and decode fills the
 * existing holder objects in place. Equality and hashCode ignore any state held in AutoRcv.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class StockAutoItem extends AutoRcv {

    // char sCode[12]             ;종목코드
    private final FmFixedLengthString stockCode = new FmFixedLengthString(12);
    // char sTime[8]              ;체결시간
    private final FmFixedLengthString time = new FmFixedLengthString(8);
    // char sHigh[8]              ;상한가 종목의 상한 도달 시간(HH:MM:SS)
    private final FmFixedLengthString highTime = new FmFixedLengthString(8);
    // char sLow[8]               ;하한가 종목의 하한 도달 시간(HH:MM:SS)
    private final FmFixedLengthString lowTime = new FmFixedLengthString(8);
    // int sCeiling               ;상한가
    private final FmTInt ceiling = new FmTInt();
    // int sFloor                 ;하한가
    private final FmTInt floor = new FmTInt();
    // char filler[2]             ;예비
    private final FmFixedLengthString filler = new FmFixedLengthString(2);
    // int sRefPrice              ;기준가
    private final FmInt refPrice = new FmInt();
    // int sAvgPrice              ;평균가
    private final FmTInt avgPrice = new FmTInt();
    // int sOpen                  ;시가
    private final FmTInt open = new FmTInt();
    // int sHigh                  ;고가
    private final FmTInt high = new FmTInt();
    // int sLow                   ;저가
    private final FmTInt low = new FmTInt();
    // int sLast                  ;현재가
    private final FmTInt last = new FmTInt();
    // int sChange                ;전일대비
    private final FmTInt change = new FmTInt();
    // char filler02[2]           ;예비
    private final FmFixedLengthString filler2 = new FmFixedLengthString(2);
    // float sRate                ;등락비율
    private final FmFloat rate = new FmFloat();
    // float sTurnOverRate        ;회전율
    private final FmFloat turnOverRate = new FmFloat();
    // int sMatchVolume           ;거래량(체결수량)
    private final FmTInt matchVolume = new FmTInt();
    // char filler03[3]           ;예비
    private final FmFixedLengthString filler3 = new FmFixedLengthString(3);
    // unsigned int sVolume       ;누적거래량
    private final FmUInt volume = new FmUInt();
    // unsigned int sValue        ;누적거래대금
    private final FmUInt value = new FmUInt();
    // int sBid                   ;매수호가
    private final FmTInt bid = new FmTInt();
    // int sOffer                 ;매도호가
    private final FmTInt offer = new FmTInt();
    // char filler04[2]           ;예비
    private final FmFixedLengthString filler4 = new FmFixedLengthString(2);
    // int sBidVolume             ;매수호가수량(체결수량)
    private final FmInt bidVolume = new FmInt();
    // int sOfferVolume           ;매도호가수량(체결수량)
    private final FmInt offerVolume = new FmInt();
    // unsigned int sTotalBidVolume      ;총매수잔량
    private final FmUInt totalBidVolume = new FmUInt();
    // unsigned int sTotalBidCount       ;총매수호가건수
    private final FmUInt totalBidCount = new FmUInt();
    // unsigned int sTotalOfferVolume    ;총매도잔량
    private final FmUInt totalOfferVolume = new FmUInt();
    // unsigned int sTotalOfferCount     ;총매도호가건수
    private final FmUInt totalOfferCount = new FmUInt();
    // unsigned int sForeignerBuyVolume  ;외인 매수주수
    private final FmUInt foreignerBuyVolume = new FmUInt();
    // unsigned int sForeignerSellVolume ;외인 매도주수
    private final FmUInt foreignerSellVolume = new FmUInt();
    // unsigned int sForeignerTotalRoom  ;외인 설정주수
    private final FmUInt foreignerTotalRoom = new FmUInt();
    // unsigned int sForeignerCurrentRoom  ;외인 잔여주수
    private final FmUInt foreignerCurrentRoom = new FmUInt();


    /**
     * Registers this class under the given values through registerClass. It must run before a
     * matching message can be decoded into a StockAutoItem.
     */
    public static void doRegisterClass() {
        registerClass(0x0011, 12, 160, StockAutoItem.class);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // Fields are read in exactly this sequence, so the list must match the wire layout field
        // for field. The filler fields are decoded only to step past spare bytes, and dropping one
        // would shift every later field. Each field's Fm type decides how it is read. So refPrice,
        // bidVolume and offerVolume must stay FmInt rather than being made FmTInt like their
        // neighbours.
        decode(byteBuffer, stockCode, time, highTime, lowTime, ceiling, floor, filler, refPrice, avgPrice, open, high, low, last, change,
                filler2, rate, turnOverRate, matchVolume, filler3, volume, value, bid, offer, filler4, bidVolume, offerVolume,
                totalBidVolume, totalBidCount, totalOfferVolume, totalOfferCount, foreignerBuyVolume, foreignerSellVolume,
                foreignerTotalRoom, foreignerCurrentRoom);
    }
}
