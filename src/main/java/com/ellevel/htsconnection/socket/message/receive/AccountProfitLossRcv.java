/*
 * Represents a paged account profit/loss reply: account-level deposit and valuation totals, a list
 * of AccountProfitLossItem rows and a continuation flag. decode lets the DSO base read first, then
 * the totals, the item array and the flag in that order, and reads an AccountProfitLossStatus only
 * when the flag is positive.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class AccountProfitLossRcv extends DSO<AccountProfitLossStatus> implements HtsPageAble<AccountProfitLossItem> {
	private FmDouble t1Deposit = new FmDouble();
	private FmDouble t2Deposit = new FmDouble();
	private FmDouble t3Deposit = new FmDouble();
	private FmDouble depositAmount = new FmDouble();
	private FmDouble totalBuyAmount = new FmDouble();
	private FmDouble estimatedDeposit = new FmDouble();
	private FmDouble totalEvaluationAmount = new FmDouble();
	private FmDouble totalProfitLoss = new FmDouble();
	private FmFloat totalProfitLossRate = new FmFloat();
	private FmDouble netAsset = new FmDouble();
	/**
	 * Each row is created through AccountProfitLossItem::new, and the array is built with
	 * FmArray.SHORT_LENGTH.
	 */
	private FmArray<AccountProfitLossItem> items = new FmArray<>(AccountProfitLossItem::new, FmArray.SHORT_LENGTH);
	private FmChar next = new FmChar();

	/**
	 * Registers this constructor with the base class under the numbers 601 and 30.
	 */
	public static void doRegisterClass() {
		register(AccountProfitLossRcv::new, 601, 30);
	}

	@Override
	public void decode(ByteBuffer byteBuffer) {
		super.decode(byteBuffer);
		decode(byteBuffer, t1Deposit, t2Deposit, t3Deposit, depositAmount, totalBuyAmount, estimatedDeposit, totalEvaluationAmount, totalProfitLoss, totalProfitLossRate, netAsset, items, next);
		// With next at zero or below, nothing is read after the flag and status is not assigned
		// here.
		if (next.getValue() > 0) {
			status = new AccountProfitLossStatus();
			status.decode(byteBuffer);
		}
	}
}
