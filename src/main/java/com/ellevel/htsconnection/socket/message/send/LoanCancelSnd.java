/*
 * Builds an outgoing request with process 910, service 14 and window 5181, set once in the
 * constructor; the getters expose eight string field objects for the caller to fill before encode.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Getter
public class LoanCancelSnd extends DSO {
  private FmString processType = new FmString();
  private FmString accountNumber = new FmString();
  private FmString subNumber = new FmString();
  private FmString matchDate = new FmString();
  private FmString expireDate = new FmString();
  private FmString stockCode = new FmString();
  private FmString loanBankCode = new FmString();
  private FmString sequenceNumber = new FmString();

  public LoanCancelSnd() {
    processID.setValue(910);
    serviceID.setValue(14);
    windowID.setValue(5181);
  }

  public void encode(ByteArrayDataOutput out) {
    super.encode(out);
    // The argument order is the wire order: the inherited part from super.encode comes first, then
    // these eight fields from processType to sequenceNumber, with nothing written after them.
    encode(
        out,
        processType,
        accountNumber,
        subNumber,
        matchDate,
        expireDate,
        stockCode,
        loanBankCode,
        sequenceNumber);
  }
}
