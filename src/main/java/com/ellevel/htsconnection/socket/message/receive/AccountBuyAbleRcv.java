/*
 * Holds an account's buying figures as twenty numeric fields, covering deposits, buy power, three
 * day-offset deposit and sum pairs, blocked amounts, a loan limit and fees. doRegisterClass passes
 * a constructor reference and two numeric values to the inherited register. decode first lets DSO
 * read its own part from the buffer, then passes the twenty fields in declaration order to the
 * inherited multi-field decode.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmInt;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccountBuyAbleRcv extends DSO {
    private FmDouble deposit = new FmDouble();
    private FmDouble virtualDpo = new FmDouble();
    /**
     * buyAbleQty is the only FmInt among the twenty fields; every other field is an FmDouble.
     */
    private FmInt buyAbleQty = new FmInt();
    private FmDouble buyPower = new FmDouble();
    private FmDouble t1Deposit = new FmDouble();
    private FmDouble t2Deposit = new FmDouble();
    private FmDouble t3Deposit = new FmDouble();
    private FmDouble t1Sum = new FmDouble();
    private FmDouble t2Sum = new FmDouble();
    private FmDouble t3Sum = new FmDouble();
    private FmDouble exptsbstAmt = new FmDouble();
    private FmDouble initasst = new FmDouble();
    private FmDouble mgntdblkAmt = new FmDouble();
    private FmDouble crdttdblkAmt = new FmDouble();
    private FmDouble bftotblkAmt = new FmDouble();
    private FmDouble maxLoanAmt = new FmDouble();
    private FmDouble cashrt = new FmDouble();
    private FmDouble lackAmt = new FmDouble();
    private FmDouble piaAmt = new FmDouble();
    private FmDouble piaFee = new FmDouble();

    public static void doRegisterClass() {
        register(AccountBuyAbleRcv::new, 0x25a, 0xa);
    }

    @Override
    public void decode(ByteBuffer buff) {
        // This call runs on the same buffer before the field list below, so whatever DSO reads
        // comes ahead of these twenty fields.
        super.decode(buff);
        decode(buff, deposit, virtualDpo, buyAbleQty, buyPower, t1Deposit, t2Deposit, t3Deposit,
                t1Sum, t2Sum, t3Sum, exptsbstAmt, initasst, mgntdblkAmt, crdttdblkAmt, bftotblkAmt,
                maxLoanAmt, cashrt, lackAmt, piaAmt, piaFee);
    }
}
