/*
 * Holds one stock row of a real-time industry quote as typed wire fields that start empty and are
 * filled in place by decode. decode hands all 29 fields to the inherited Packet decode helper as
 * one argument list, so the order of that list decides which bytes land in which field.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 실시간 시세 업종 주식 정보
 */
@Getter
@EqualsAndHashCode
@ToString
public class MarketIndustryStockItem extends Packet {
  
  /**
   * The two identifying strings come first in the decode order, ahead of every numeric field.
   */
  private FmString stockCode = new FmString();
  private FmString formattedStockCode = new FmString();

  /**
   * Prices use FmTInt, the rate uses FmFloat and cumulative volume and value use FmUInt, so each
   * getter returns a different wrapper type and callers must unwrap each one accordingly.
   */
  private FmTInt last = new FmTInt();
  private FmTInt change = new FmTInt();
  private FmFloat rate = new FmFloat();
  private FmUInt tradingVolume = new FmUInt();
  private FmUInt tradingValue = new FmUInt();
  private FmTInt averagePrice = new FmTInt();
  private FmTInt open = new FmTInt();
  private FmTInt high = new FmTInt();
  private FmTInt low = new FmTInt();

  /**
   * Three quote levels, each read as bid price, bid volume, offer price, offer volume before the
   * next level begins.
   */
  private FmTInt bidPrice1 = new FmTInt();
  private FmInt bidVolume1 = new FmInt();
  private FmTInt offerPrice1 = new FmTInt();
  private FmInt offerVolume1 = new FmInt();
  private FmTInt bidPrice2 = new FmTInt();
  private FmInt bidVolume2 = new FmInt();
  private FmTInt offerPrice2 = new FmTInt();
  private FmInt offerVolume2 = new FmInt();
  private FmTInt bidPrice3 = new FmTInt();
  private FmInt bidVolume3 = new FmInt();
  private FmTInt offerPrice3 = new FmTInt();
  private FmInt offerVolume3 = new FmInt();

  /**
   * Aggregate bid and offer totals and foreign buy and sell volumes close the record.
   */
  private FmUInt totalBidVolume = new FmUInt();
  private FmUInt totalBidCount = new FmUInt();
  private FmUInt totalOfferVolume = new FmUInt();
  private FmUInt totalOfferCount = new FmUInt();
  private FmUInt foreignerBuyVolume = new FmUInt();
  private FmUInt foreignerSellVolume = new FmUInt();

  // <editor-fold defaultstate="collapsed" desc="Override of Packet">
  @Override
  public void decode (ByteBuffer byteBuffer) {
    // Reordering, adding or removing an argument here shifts every later field onto the wrong
    // bytes, even if the field declarations above are left unchanged.
    decode(byteBuffer
      , stockCode
      , formattedStockCode
      , last
      , change
      , rate
      , tradingVolume
      , tradingValue
      , averagePrice
      , open
      , high
      , low
      , bidPrice1
      , bidVolume1
      , offerPrice1
      , offerVolume1
      , bidPrice2
      , bidVolume2
      , offerPrice2
      , offerVolume2
      , bidPrice3
      , bidVolume3
      , offerPrice3
      , offerVolume3
      , totalBidVolume
      , totalBidCount
      , totalOfferVolume
      , totalOfferCount
      , foreignerBuyVolume
      , foreignerSellVolume
      );
  }
  // </editor-fold>
}
