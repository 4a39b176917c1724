/*
 * Builds the request for a cash transfer history. Its fields are account, sub-account, received
 * sub-account, a from/to date pair and a read count. encode appends them after the inherited part,
 * then an optional status.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TransferCashHistorySnd extends DSO {
  private FmString accountNumber = new FmString();
  private FmString subNumber = new FmString();
  private FmString receivedSubNumber = new FmString();
  private FmString fromDate = new FmString();
  private FmString toDate = new FmString();
  private FmInt iReadCount = new FmInt();


  /**
   * Shares process 920 and window 5181 with TransferCashSnd; only service ID 25 tells the two
   * apart.
   */
  public TransferCashHistorySnd() {
    this.processID.setValue(920);
    this.serviceID.setValue(25);
    this.windowID.setValue(5181);
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    super.encode(output);
    encode(output, this.accountNumber,
        this.subNumber,
        this.receivedSubNumber,
        this.fromDate,
        this.toDate,
        this.iReadCount);
    // A null status writes nothing, so the message then ends right after iReadCount.
    if (this.status != null) {
      this.status.encode(output);
    }
  }
}
