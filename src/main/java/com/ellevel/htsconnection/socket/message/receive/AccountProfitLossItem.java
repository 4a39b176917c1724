/*
 * Holds one holding row of an account profit/loss reply: a stock code, quantities, prices,
 * amounts, a rate and per-day sell/buy counts, each kept in its own typed field object. Decoding
 * passes every field to the inherited multi-field decode in declaration order, so the row's layout
 * is set by that one argument list.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class AccountProfitLossItem extends Packet {
	private FmString stockCode = new FmString();
	private FmInt balanceQuantity = new FmInt();
	private FmInt sellAbleQuantity = new FmInt();
	private FmInt mortgageQuantity = new FmInt();
	private FmInt buyingQuantity = new FmInt();
	private FmInt buyingPrice = new FmInt();
	private FmInt currentPrice = new FmInt();
	private FmDouble buyingAmount = new FmDouble();
	private FmDouble evaluationAmount = new FmDouble();
	private FmFloat profitLossRate = new FmFloat();
	private FmInt t3sell = new FmInt();
	private FmInt t3buy = new FmInt();
	private FmInt t2sell = new FmInt();
	private FmInt t2buy = new FmInt();
	private FmInt t1sell = new FmInt();
	private FmInt t1buy = new FmInt();
	private FmInt todaySell = new FmInt();
	private FmInt todayBuy = new FmInt();

	/**
	 * The argument order repeats the declaration order exactly; adding, removing or reordering a
	 * field here changes which bytes each later field is filled from.
	 */
	@Override
	public void decode(ByteBuffer byteBuffer) {
		decode(byteBuffer, stockCode, balanceQuantity, sellAbleQuantity, mortgageQuantity, buyingQuantity, buyingPrice, currentPrice, buyingAmount, evaluationAmount, profitLossRate, t3sell, t3buy, t2sell, t2buy, t1sell, t1buy, todaySell, todayBuy);
	}
}
