/*
 * A yearly high price and low price, each paired with its date string. Decode passes the four
 * holders with the buffer to Packet's varargs decode in declaration order.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode
@ToString
public class MarketStockCurrentPriceHighLowYearItem extends Packet {
  /**
   * Prices here are FmInt, unlike the FmTInt prices of the bid/offer item.
   */
  private FmInt highPrice = new FmInt();
  private FmString dateOfHighPrice = new FmString();
  private FmInt lowPrice = new FmInt();
  private FmString dateOfLowPrice = new FmString();

  @Override
  public void decode(ByteBuffer byteBuffer) {
    decode(byteBuffer, highPrice, dateOfHighPrice, lowPrice, dateOfLowPrice);
  }
}
