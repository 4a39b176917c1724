package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTFloat;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 업종지수 현재가
 */
@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketIndustryCurrentIndexRcv extends DSO {
    /**
     * 현재 지수
     */
    private FmTFloat last = new FmTFloat();
    /**
     * 지수 등락
     */
    private FmFloat change = new FmFloat();
    /**
     * 지수 등락율 (등락값, 2자리 입력)
     */
    private FmFloat rate = new FmFloat();
    /**
     * 거래량
     */
    private FmUInt tradingVolume = new FmUInt();
    /**
     * 전일거래량
     */
    private FmUInt priorVolume = new FmUInt();
    /**
     * 거래대금 (1백만원미만 절사)
     */
    private FmUInt tradingValue = new FmUInt();
    /**
     * 시가
     */
    private FmTFloat openIndex = new FmTFloat();
    /**
     * 고가
     */
    private FmTFloat highIndex = new FmTFloat();
    /**
     * 저가
     */
    private FmTFloat lowIndex = new FmTFloat();
    /**
     * 상한가 종목 수
     */
    private FmInt ceilingCount = new FmInt();
    /**
     * 상승종목 수
     */
    private FmInt upCount = new FmInt();
    /**
     * 보합종목 수
     */
    private FmInt unchangedCount = new FmInt();
    /**
     * 하락종목 수
     */
    private FmInt downCount = new FmInt();
    /**
     * 하한가 종목 수
     */
    private FmInt floorCount = new FmInt();
    /**
     * 장 전(1) 현재 지수 (있는 경우만, 0이면 없음)
     */
    private FmTFloat session1Last = new FmTFloat();
    /**
     * 장 전(1) 지수 등락 (있는 경우만, 0이면 없음)
     */
    private FmFloat session1Change = new FmFloat();
    /**
     * 장 전(1) 지수 등락율 (등락값, 2자리 입력, 있는 경우만, 0이면 없음)
     */
    private FmFloat session1Rate = new FmFloat();
    /**
     * 장 전(1) 거래량 (있는 경우만, 0이면 없음)
     */
    private FmUInt session1Volume = new FmUInt();
    /**
     * 장 전(1) 거래대금 (1백만원미만 절사, 있는 경우만, 0이면 없음)
     */
    private FmUInt session1Value = new FmUInt();
    /**
     * 장 전(2) 현재 지수 (있는 경우만, 0이면 없음)
     */
    private FmTFloat session2Last = new FmTFloat();
    /**
     * 장 전(2) 지수 등락 (있는 경우만, 0이면 없음)
     */
    private FmFloat session2Change = new FmFloat();
    /**
     * 장 전(2) 지수 등락율 (등락값, 2자리 입력, 있는 경우만, 0이면 없음)
     */
    private FmFloat session2Rate = new FmFloat();
    /**
     * 장 전(2) 거래량 (있는 경우만, 0이면 없음)
     */
    private FmUInt session2Volume = new FmUInt();
    /**
     * 장 전(2) 거래대금 (1백만원미만 절사, 있는 경우만, 0이면 없음)
     */
    private FmUInt session2Value = new FmUInt();
    /**
     * 장 후(1) 현재 지수 (있는 경우만, 0이면 없음)
     */
    private FmTFloat session3Last = new FmTFloat();
    /**
     * 장 후(1) 지수 등락 (있는 경우만, 0이면 없음)
     */
    private FmFloat session3Change = new FmFloat();
    /**
     * 장 후(1) 지수 등락율 (등락값, 2자리 입력, 있는 경우만, 0이면 없음)
     */
    private FmFloat session3Rate = new FmFloat();
    /**
     * 장 후(1) 거래량 (있는 경우만, 0이면 없음)
     */
    private FmUInt session3Volume = new FmUInt();
    /**
     * 장 후(1) 거래대금 (1백만원미만 절사, 있는 경우만, 0이면 없음)
     */
    private FmUInt session3Value = new FmUInt();
    /**
     * 마지막 영업일 (YYYYMMDD)
     */
    private FmString lastTradingDate = new FmString();
    /**
     * 처리시간
     */
    private FmString time = new FmString();
    /**
     * (국채 장외거래금액 - 선물 사용, long 타입)
     */
    private FmUInt ptVolume = new FmUInt();

    /**
     * Registers a constructor reference, so each instance it produces starts with every field
     * freshly created and unset.
     */
    public static void doRegisterClass() {
        register(MarketIndustryCurrentIndexRcv::new, 380, 10);
    }

    /**
     * Fills the existing field objects in place from the buffer, header first and then the body.
     */
    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The DSO part is read first so the buffer sits at the start of this message's own fields.
        super.decode(byteBuffer);
        // The argument order is the wire order. Moving, adding or removing a field shifts every
        // later field onto the wrong bytes. ptVolume is left out because it may be absent.
        decode(byteBuffer, last, change, rate, tradingVolume, priorVolume, tradingValue, openIndex, highIndex, lowIndex,
                ceilingCount, upCount, unchangedCount, downCount, floorCount,
                session1Last, session1Change, session1Rate, session1Volume, session1Value,
                session2Last, session2Change, session2Rate, session2Volume, session2Value,
                session3Last, session3Change, session3Rate, session3Volume, session3Value,
                lastTradingDate, time);
        // ptVolume is an optional trailing field, read only when exactly 5 bytes remain
        if (byteBuffer.position() == byteBuffer.limit() - 5) {
            // With any other remainder, more or fewer than 5 bytes, ptVolume keeps its initial
            // value and whatever bytes remain are left unread by this method.
            decode(byteBuffer, ptVolume);
        }
    }
}
