/*
 * One put-through deal entry, held as ten holders that mix FmString, FmInt, FmTInt and FmUInt. Its
 * decode override hands the buffer and the holders to Packet's varargs decode in declaration
 * order.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

@Getter
@EqualsAndHashCode
@ToString
public class MarketPutThroughDealItem extends Packet {
  private FmString time = new FmString();
  private FmString stockCode = new FmString();
  private FmString formattedStockCode = new FmString();
  /**
   * The confirmation number is the only FmInt here. The volume and value fields use FmUInt, and
   * the match price uses FmTInt.
   */
  private FmInt confirmNumber = new FmInt();
  private FmTInt matchPrice = new FmTInt();
  private FmUInt matchVolume = new FmUInt();
  private FmUInt ptVolume = new FmUInt();
  private FmUInt ptValue = new FmUInt();
  private FmString board = new FmString();
  private FmString isCancel = new FmString();

  @Override
  public void decode(ByteBuffer byteBuffer) {
    // Keep this argument list in step with the field declarations when editing either one.
    decode(byteBuffer, time, stockCode, formattedStockCode, confirmNumber, matchPrice, matchVolume,
        ptVolume, ptValue, board, isCancel);
  }
}
