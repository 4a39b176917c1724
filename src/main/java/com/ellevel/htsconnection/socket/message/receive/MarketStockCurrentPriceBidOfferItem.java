/*
 * One bid/offer price level, held as six eagerly created holders for price, volume and volume
 * change on each side. Decoding passes them with the buffer to Packet's varargs decode.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode
@ToString
public class MarketStockCurrentPriceBidOfferItem extends Packet {
  private FmTInt bidPrice = new FmTInt();
  private FmInt bidVolume = new FmInt();
  private FmInt bidVolumeChange = new FmInt();
  private FmTInt offerPrice = new FmTInt();
  private FmInt offerVolume = new FmInt();
  private FmInt offerVolumeChange = new FmInt();

  @Override
  public void decode(ByteBuffer byteBuffer) {
    // All bid fields come before all offer fields, matching declaration order.
    decode(byteBuffer, bidPrice, bidVolume, bidVolumeChange, offerPrice, offerVolume,
        offerVolumeChange);
  }
}
