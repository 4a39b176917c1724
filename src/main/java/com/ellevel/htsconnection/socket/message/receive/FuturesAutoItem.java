/*
 * Describes one received futures message as an ordered set of field holders that decode fills from
 * a ByteBuffer. The inherited varargs decode is handed the holders in the same order as they are
 * declared. The static doRegisterClass passes this class and three numeric keys to the inherited
 * registerClass. Lombok generates the getters, equals, hashCode and toString.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTFloat;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok's getters return the holder objects themselves, not plain values. equals and hashCode use
 * every field declared here. Because callSuper is left at its default of false, any state held in
 * AutoRcv is ignored when comparing.
 */
@Getter
@EqualsAndHashCode
@ToString
public class FuturesAutoItem extends AutoRcv {

	/**
	 * The numbers passed to the string holders are fixed widths. Here they are 12, 8, 8, 8, 2, 3
	 * and 2, for a total of 43 characters across the seven string fields.
	 */
	private FmFixedLengthString code = new FmFixedLengthString(12); //종목코드
	private FmFixedLengthString time = new FmFixedLengthString(8); //체결시간
	private FmFixedLengthString highTime = new FmFixedLengthString(8); //최고가시간
	private FmFixedLengthString lowTime = new FmFixedLengthString(8); //최저가시간
	private FmTFloat ceilingPrice = new FmTFloat(); //상한가
	private FmTFloat floorPrice = new FmTFloat(); //하한가
	private FmTFloat open = new FmTFloat(); //시가
	private FmTFloat high = new FmTFloat(); //고가
	private FmTFloat low = new FmTFloat(); //저가
	private FmTFloat last = new FmTFloat(); //현재가
	/**
	 * This holder and the other filler fields are decoded in sequence like every other field, and
	 * they are exposed through getters too.
	 */
	private FmFixedLengthString filler = new FmFixedLengthString(2); //전일대비부호(장중) 
	private FmFloat change = new FmFloat(); //전일대비 
	private FmFloat referencePrice = new FmFloat(); //전일종가(기준가)
	private FmFloat averagePrice = new FmFloat(); //가중평균가 
	private FmFloat basis = new FmFloat(); //BASIS 
	private FmFloat mBasis = new FmFloat(); //MBASIS 
	private FmFloat tBasis = new FmFloat(); //TBASIS 
	private FmFloat theoryPrice = new FmFloat(); //이론가 
	private FmFloat disparate = new FmFloat(); //괴리 
	private FmFloat disparateRate = new FmFloat(); //괴리율
	private FmFloat rate= new FmFloat(); //등락율
	private FmTInt matchVolume = new FmTInt(); //체결량
	private FmFixedLengthString filler2 = new FmFixedLengthString(3); // 전일대비부호(장전) 
	private FmUInt tradingVolume = new FmUInt(); //거래량 
	private  FmUInt tradingValue = new FmUInt(); //거래대금 
	private FmTFloat bidPrice = new FmTFloat(); //매수호가
	private  FmTFloat offerPrice = new FmTFloat(); //매도호가 
	private  FmFixedLengthString filler3 = new FmFixedLengthString(2); //최우선 호가 구분 
	private FmInt bidVolume = new FmInt(); //매수호가잔량 
	private  FmInt offerVolume = new FmInt(); //매도호가잔량 
	private  FmUInt accumulateBidVolume = new FmUInt(); //총매수잔량 
	private FmUInt accumulateBidCount = new FmUInt(); //총매수건수 
	private  FmUInt accumulateOfferVolume = new FmUInt(); //총매도잔량 
	private  FmUInt accumulateOfferCount = new FmUInt(); //총매도건수
    private  FmUInt foreignerBuyVolume = new FmUInt(); //외국인매수 
    private  FmUInt foreignerSellVolume = new FmUInt(); //외국인매도 
    private  FmUInt foreignerTotalRoom = new FmUInt(); //외국인총보유한도 
    private  FmUInt foreignerCurrentRoom = new FmUInt(); //외국인소진률

    /**
     * Being static, this can run before any instance exists. It passes the three numeric keys
     * unchanged to registerClass, together with this class literal.
     */
    public static void doRegisterClass() {
        registerClass(40, 12, 0xb0, FuturesAutoItem.class);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {

    	// The argument order is the order the holders reach the inherited decoder. Inserting,
    	// dropping or swapping an entry shifts which holder each later value goes into.
    	decode (byteBuffer, code
    			, time
    			, highTime
    			, lowTime
    			, ceilingPrice
    			, floorPrice
    			, open
    			, high
    			, low
    			, last
    			, filler
    			, change
    			, referencePrice
    			, averagePrice
    			, basis
    			, mBasis
    			, tBasis
    			, theoryPrice
    			, disparate
    			, disparateRate
    			, rate
    			, matchVolume
    			, filler2
    			, tradingVolume
    			, tradingValue 
    			, bidPrice 
    			, offerPrice 
    			, filler3 
    			, bidVolume 
    			, offerVolume 
    			, accumulateBidVolume 
    			, accumulateBidCount 
    			, accumulateOfferVolume 
    			, accumulateOfferCount
    	        , foreignerBuyVolume 
    	        , foreignerSellVolume 
    	        , foreignerTotalRoom 
    	        , foreignerCurrentRoom 
    			);    	
    }
}
