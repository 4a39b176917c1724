/*
 * Builds a cash transfer request between two account/sub-account pairs with an amount and a note.
 * The constructor fixes the routing IDs, and encode writes the inherited part followed by the six
 * fields in order.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TransferCashSnd extends DSO {
  private FmString accountNumber = new FmString();
  private FmString subNumber = new FmString();
  private FmString receivedAccountNumber = new FmString();
  private FmString receivedSubNumber = new FmString();
  private FmDouble amount = new FmDouble();
  /**
   * Only the note is set to UTF-8; the other strings keep FmString's default charset.
   */
  private FmString note = new FmString().charset(StandardCharsets.UTF_8);

  public TransferCashSnd() {
    this.processID.setValue(920);
    // Service 26 separates this from the history request, which uses 25 under the same process.
    this.serviceID.setValue(26);
    this.windowID.setValue(5181);
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    // Unlike the history request, no status is appended after the fields.
    super.encode(output);
    encode(output, this.accountNumber,
        this.subNumber,
        this.receivedAccountNumber,
        this.receivedSubNumber,
        this.amount,
        this.note);
  }
}
