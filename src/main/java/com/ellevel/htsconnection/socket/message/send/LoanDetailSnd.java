/*
 * Builds an outgoing request for process 910, service 11, window 5181. Callers set its nine field
 * objects through the getters and then call encode, which writes the inherited part, the fields
 * and an optional status in that order.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Getter
public class LoanDetailSnd extends DSO {
  private FmString accountNumber = new FmString();
  private FmString subNumber = new FmString();
  private FmString password = new FmString();
  private FmString loanBankCode = new FmString();
  private FmString bankCode = new FmString();
  private FmString matchDate = new FmString();
  private FmString settleDate = new FmString();
  private FmString loanOrderType = new FmString();
  private FmInt iReadCount = new FmInt();

  public LoanDetailSnd() {
    processID.setValue(910);
    serviceID.setValue(11);
    windowID.setValue(5181);
  }

  public void encode(ByteArrayDataOutput out) {
    super.encode(out);
    // Reordering these arguments changes the byte layout, since each field is written in turn
    // right after the inherited part; iReadCount is the only integer and goes last.
    encode(
        out,
        accountNumber,
        subNumber,
        password,
        loanBankCode,
        bankCode,
        matchDate,
        settleDate,
        loanOrderType,
        iReadCount);
    if (status != null) {
      status.encode(out);
    }
  }
}
