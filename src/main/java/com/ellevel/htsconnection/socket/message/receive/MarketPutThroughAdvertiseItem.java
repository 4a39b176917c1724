/*
 * One put-through advertisement entry received over the socket, held as thirteen typed field
 * holders that are created up front so none is null. Its decode override passes the buffer and all
 * of them to Packet's inherited varargs decode, in declaration order.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@Getter
@EqualsAndHashCode
@ToString
public class MarketPutThroughAdvertiseItem extends Packet {
  private FmString time = new FmString();
  private FmString stockCode = new FmString();
  private FmString formattedStockCode = new FmString();
  private FmString secId = new FmString();
  private FmString traderId = new FmString();
  /**
   * Only this string sets UTF-8 explicitly. The other FmString fields keep FmString's default
   * charset.
   */
  private FmString sellBuyType = new FmString().charset(StandardCharsets.UTF_8);
  private FmTInt price = new FmTInt();
  private FmUInt ptAdvertiseVolume = new FmUInt();
  private FmUInt ptVolume = new FmUInt();
  private FmUInt ptValue = new FmUInt();
  private FmString board = new FmString();
  private FmString isCancel = new FmString();
  private FmString contact = new FmString();

  @Override
  public void decode(ByteBuffer byteBuffer) {
    // Argument order matches field declaration order, so a new field must be added in both places
    // at the same position.
    decode(byteBuffer, time, stockCode, formattedStockCode, secId, traderId, sellBuyType,
        price, ptAdvertiseVolume, ptVolume, ptValue, board, isCancel, contact);
  }
}
