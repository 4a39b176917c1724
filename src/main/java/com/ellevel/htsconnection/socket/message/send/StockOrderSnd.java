/*
 * Builds an outgoing stock order message. The constructor stamps the inherited header fields with
 * fixed process, service and window IDs. encode writes the inherited part first and then the
 * sixteen order fields, in declaration order, into a Guava byte output.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.google.common.io.ByteArrayDataOutput;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Only getters are generated, so callers fill a message through the holder objects those getters
 * return; equals and toString also take in the inherited fields.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class StockOrderSnd extends DSO {
  /**
   * Each field starts as a new holder instead of null, so encode can pass all of them without null
   * checks.
   */
  private FmInt tabFlag = new FmInt();
  private FmString accountNumber = new FmString();
  private FmString subNumber = new FmString();
  private FmString password = new FmString();
  private FmString stockCode = new FmString();
  private FmString orderType = new FmString();
  private FmInt orderQuantity = new FmInt();
  private FmInt orderPrice = new FmInt();
  private FmString stockType = new FmString();
  private FmString bankCode = new FmString();
  private FmString bankAccount = new FmString();
  private FmString branchCode = new FmString();
  private FmInt orderNumber = new FmInt();
  private FmString phoneOrderType = new FmString();
  private FmInt topQuantityOfIO = new FmInt();
  private FmInt stopPriceOfSO = new FmInt();

  /**
   * 501/10/5181 route this message; window 5181 is shared with the transfer messages.
   */
  public StockOrderSnd() {
    this.processID.setValue(501);
    this.serviceID.setValue(10);
    this.windowID.setValue(5181);
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    // The base class writes first, so its bytes always come before the order fields.
    super.encode(output);
    // The argument order is the wire layout: moving or dropping a field shifts every later byte
    // the receiver reads.
    encode(output,
        this.tabFlag,
        this.accountNumber,
        this.subNumber,
        this.password,
        this.stockCode,
        this.orderType,
        this.orderQuantity,
        this.orderPrice,
        this.stockType,
        this.bankCode,
        this.bankAccount,
        this.branchCode,
        this.orderNumber,
        this.phoneOrderType,
        this.topQuantityOfIO,
        this.stopPriceOfSO
    );
  }
}
