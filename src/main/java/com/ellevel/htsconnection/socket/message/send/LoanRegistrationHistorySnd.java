/*
 * Builds an outgoing request for process 910, service 12, window 5181. It carries the same five
 * fields, in the same order, as the service 10 request in this package, and encode appends the
 * inherited status only when it is set.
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
public class LoanRegistrationHistorySnd extends DSO {
  private FmString accountNumber = new FmString();
  private FmString subNumber = new FmString();
  private FmString password = new FmString();
  private FmString loanBankCode = new FmString();
  private FmInt iReadCount = new FmInt();

  /**
   * Of the three IDs set here, only the service ID (12 here, 10 there) tells this request apart
   * from that one.
   */
  public LoanRegistrationHistorySnd() {
    processID.setValue(910);
    serviceID.setValue(12);
    windowID.setValue(5181);
  }

  public void encode(ByteArrayDataOutput out) {
    super.encode(out);
    encode(out, accountNumber, subNumber, password, loanBankCode, iReadCount);
    if (status != null) {
      status.encode(out);
    }
  }
}
