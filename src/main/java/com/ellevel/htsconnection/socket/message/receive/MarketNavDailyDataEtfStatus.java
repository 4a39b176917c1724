/*
 * Carries the single base date that follows an ETF daily NAV reply when more pages exist. decode
 * and encode both handle only that one FmInt, so the field is written in the same form it is read.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * ETF 일 NAV 조회 응답 상태
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class MarketNavDailyDataEtfStatus extends Packet {

  private FmInt baseDate = new FmInt();

  // <editor-fold defaultstate="collapsed" desc="Override of Packet">
  @Override
  public void decode (ByteBuffer byteBuffer) {
    // Reads just the one integer, so exactly the width of an FmInt is consumed from the buffer.
    decode(byteBuffer, this.baseDate);
  }

  @Override
  public void encode (ByteArrayDataOutput dataOutput) {
    encode(dataOutput, this.baseDate);
  }
  // </editor-fold>
}
