/*
 * Decodes the 0x14A rights-information message. The body is a fixed sequence of 22 field holders
 * in four groups: seven "withcon" fields, six "withoutcon" fields, eight "dividend" fields and one
 * meeting date. doRegisterClass ties the packet code to a constructor reference. decode first lets
 * DSO read its own part, then fills every holder in declaration order. Callers then read the
 * holders through the getters, which hand back the same objects that decode filled.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;

import java.nio.ByteBuffer;

import lombok.Data;

/**
 * 권리정보
 * <packet_cd='0x14A'>
 */
@Data
public class RightInfoRcv extends DSO<Packet> {

	/** 기준일 */
	private final FmString withconBaseDate = new FmString();
	/** 기준율*/
	private final FmString withconBaseRate = new FmString();
	/** 배정비율 */
    private final FmString withconDividendRate = new FmString();
	/** 발행가격 */
    private final FmInt withconIissueprice = new FmInt();
	/** 청약기간 */
    private final FmString withconApplyperiod = new FmString();
    /** 양도기간 */
    private final FmString withconTransferperiod = new FmString();
	/** 수령일 */
    private final FmString withconRcpdate = new FmString();

	/** 기준일 */
    private final FmString withoutconBaseDate = new FmString();
	/** 기준율 */
    private final FmString withoutconBaseRate = new FmString();
	/** 배정비율 */
    private final FmString withoutconDividendRate = new FmString();
    /**
     * Undocumented, but like withconIissueprice it is an FmInt among string fields, so its slot on
     * the wire is read as an integer, not text; it is the 11th field that decode reads.
     */
    private final FmInt withoutconFrcstkprice = new FmInt();
    private final FmString withoutconFrcpaydate = new FmString();
	/** 수령일 */
    private final FmString withoutconRcpdate = new FmString();

	/** 기준일 */
    private final FmString dividendBaseDate = new FmString();
	/** 기준율 */
    private final FmString dividendBaseRate = new FmString();
	/** 신주배정비율 */
    private final FmString dividendStkdividrate = new FmString();
	/** 현금배정비율 */
    private final FmString dividendCashdividrate = new FmString();
    /**
     * Integer-typed counterpart of withoutconFrcstkprice within the dividend group; it is the 18th
     * field that decode reads.
     */
    private final FmInt dividendFrcstkprice = new FmInt();
    private final FmString dividendFrcpaydate = new FmString();
	/** 현금지급일 */
    private final FmString dividendCashpaydate = new FmString();
	/** 수령일 */
    private final FmString dividendRcpdate = new FmString();

	/** 회의일 */
    private final FmString meetdate = new FmString();


	public static void doRegisterClass()
	{
		// Passes a constructor reference rather than an instance, so each use can build a fresh
		// RightInfoRcv; 0x14A matches the packet code in the class Javadoc.
		register(RightInfoRcv::new, 0x14A, 20);
	}

	@Override
	public void decode(ByteBuffer byteBuffer)
	{
		// The DSO part is read first so the buffer position sits past it before the body fields
		// start.
		super.decode(byteBuffer);
		// Argument order is the wire layout. Each holder consumes its bytes in turn, so moving,
		// adding or dropping one shifts every later field. For example, swapping
		// withconIissueprice and withconApplyperiod would read string bytes as an integer.
		decode(byteBuffer, withconBaseDate, withconBaseRate, withconDividendRate, withconIissueprice, withconApplyperiod, withconTransferperiod, withconRcpdate, withoutconBaseDate, withoutconBaseRate,
		        withoutconDividendRate, withoutconFrcstkprice,  withoutconFrcpaydate, withoutconRcpdate,
                dividendBaseDate,dividendBaseRate, dividendStkdividrate, dividendCashdividrate, dividendFrcstkprice, dividendFrcpaydate, dividendCashpaydate,dividendRcpdate, meetdate);
	}

	/**
	 * 기준일
	 */
	public FmString getWithconBaseDate()
	{
		// Returns the holder itself, not its value, so a later decode into this message changes
		// what earlier callers see.
		return this.withconBaseDate;
	}

	/**
	 * 기준율
	 */
	public FmString getWithconBaseRate()
	{
		return this.withconBaseRate;
	}

	/**
	 * 배정비율
	 */
	public FmString getWithconDividendRate()
	{
		return this.withconDividendRate;
	}

	/**
	 * 발행가격
	 */
	public FmInt getWithconIissueprice()
	{
		return this.withconIissueprice;
	}

	/**
	 * 청약기간
	 */
	public FmString getWithconApplyperiod()
	{
		return this.withconApplyperiod;
	}

	/**
	 * 양도기간
	 */
	public FmString getWithconTransferperiod()
	{
		return this.withconTransferperiod;
	}

	/**
	 * 수령일
	 */
	public FmString getWithconRcpdate()
	{
		return this.withconRcpdate;
	}

	/**
	 * 기준일
	 */
	public FmString getWithoutconBaseDate()
	{
		return this.withoutconBaseDate;
	}

	/**
	 * 기준율
	 */
	public FmString getWithoutconBaseRate()
	{
		return this.withoutconBaseRate;
	}

	/**
	 * 배정비율
	 */
	public FmString getWithoutconDividendRate()
	{
		return this.withoutconDividendRate;
	}

	/**
	 * Undocumented field; the holder is exposed as-is, like every other getter here.
	 */
	public FmInt getWithoutconFrcstkprice()
	{
		return this.withoutconFrcstkprice;
	}

	public FmString getWithoutconFrcpaydate()
	{
		return this.withoutconFrcpaydate;
	}

	/**
	 * 수령일
	 */
	public FmString getWithoutconRcpdate()
	{
		return this.withoutconRcpdate;
	}

	public FmString getDividendBaseDate()
	{
		return this.dividendBaseDate;
	}

	public FmString getDividendBaseRate()
	{
		return this.dividendBaseRate;
	}

	public FmString getDividendStkdividrate()
	{
		return this.dividendStkdividrate;
	}

	public FmString getDividendCashdividrate()
	{
		return this.dividendCashdividrate;
	}

	public FmInt getDividendFrcstkprice()
	{
		return this.dividendFrcstkprice;
	}

	public FmString getDividendFrcpaydate()
	{
		return this.dividendFrcpaydate;
	}

	public FmString getDividendCashpaydate()
	{
		return this.dividendCashpaydate;
	}

	public FmString getDividendRcpdate()
	{
		return this.dividendRcpdate;
	}

	/**
	 * meetdate is the last field decode reads, so it ends the 0x14A body.
	 */
	public FmString getMeetdate()
	{
		return this.meetdate;
	}
}
