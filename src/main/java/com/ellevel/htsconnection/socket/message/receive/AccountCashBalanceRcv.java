/*
 * Decodes a received account cash balance message from a ByteBuffer into twenty-three FmDouble
 * fields. doRegisterClass hands DSO.register a constructor reference and two numeric codes. decode
 * runs the superclass decode first, then fills each balance field in declaration order.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmDouble;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccountCashBalanceRcv extends DSO {

    /**
     * Every field starts as its own FmDouble, so decode fills existing objects in place and the
     * getters never return null.
     */
    private FmDouble depositAmount = new FmDouble();
    private FmDouble depositBlockAmount = new FmDouble();
    private FmDouble withdrawAmountWaitingForApproval = new FmDouble();
    private FmDouble reuseAmount = new FmDouble();
    private FmDouble substitutionAmountOfNormalStocks = new FmDouble();
    private FmDouble substitutionAmountOfMortgageStocks = new FmDouble();
    private FmDouble virtualDeposit = new FmDouble();
    private FmDouble usedVirtualDeposit = new FmDouble();
    private FmDouble expiredLoanAmount = new FmDouble();
    private FmDouble marginLoanAmount = new FmDouble();
    private FmDouble marginLoanInterest = new FmDouble();
    private FmDouble marginShortageAmount = new FmDouble();
    private FmDouble creditShortageAmount = new FmDouble();
    private FmDouble minimumRequirementAmount = new FmDouble();
    private FmDouble blockAmountFromNormalOrder = new FmDouble();
    private FmDouble blockAmountFromCreditOrder = new FmDouble();
    private FmDouble withdrawableAmount = new FmDouble();
    private FmDouble piaLoanAmount = new FmDouble();
    private FmDouble collateralLoanAmount = new FmDouble();
    private FmDouble loanForBuyAmount = new FmDouble();
    private FmDouble creditLoanAmount = new FmDouble();
    private FmDouble otherLoanAmount = new FmDouble();
    private FmDouble actualCash = new FmDouble();

    /**
     * Passes AccountCashBalanceRcv::new rather than an instance, so no object is built here; the
     * codes 601 and 40 are passed unchanged.
     */
    public static void doRegisterClass() {
        register(AccountCashBalanceRcv::new, 601, 40);
    }

    @Override
    public void decode(ByteBuffer buf) {
        // The base decode runs first, so the balance fields are read only after whatever it takes
        // from the same buffer.
        super.decode(buf);

        // Argument order sets the read order, so reordering or inserting a field here shifts every
        // later value onto the wrong field.
        decode(buf, depositAmount, depositBlockAmount, withdrawAmountWaitingForApproval, reuseAmount,
                substitutionAmountOfNormalStocks, substitutionAmountOfMortgageStocks, virtualDeposit,
                usedVirtualDeposit, expiredLoanAmount, marginLoanAmount, marginLoanInterest,
                marginShortageAmount, creditShortageAmount, minimumRequirementAmount,
                blockAmountFromNormalOrder, blockAmountFromCreditOrder, withdrawableAmount,
                piaLoanAmount, collateralLoanAmount, loanForBuyAmount, creditLoanAmount,
                otherLoanAmount, actualCash);
    }
}
