/*
 * Decodes the reply to an ETF daily NAV query and exposes its rows as EtfNavData objects.
 * doRegisterClass registers the constructor with DSO under the codes 350 and 30. decode reads the
 * DSO header through super, then a length-prefixed item array and a next flag, and reads a status
 * block only when that flag is positive. getEtfNavDatas converts the decoded items, so it is
 * meaningful only after decode has run.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.EtfNavData;
import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * ETF 일 NAV 조회 응답
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketNavDailyDataEtfRcv extends DSO<MarketNavDailyDataEtfStatus> implements HtsPageAble<MarketNavDailyDataEtfItem> {

  /**
   * Elements are created through the item constructor, and the element count is read as a short
   * before them.
   */
  private FmArray<MarketNavDailyDataEtfItem> items = new FmArray<>(MarketNavDailyDataEtfItem::new, FmArray.SHORT_LENGTH);
  private FmChar next = new FmChar();

  /**
   * Registration only stores the constructor reference under the two codes; no instance is created
   * here.
   */
  public static void doRegisterClass () {
    // ETF 일 NAV 조회 응답
    register(MarketNavDailyDataEtfRcv::new, 350, 30);
  }

  // <editor-fold defaultstate="collapsed" desc="Override Of DSO">
  @Override
  public void decode (ByteBuffer byteBuffer) {
    // The DSO header must be consumed first so the buffer position sits at the start of the item
    // array.
    super.decode(byteBuffer);

    decode(byteBuffer
      , items
      , next
    );

    // a status block follows only when more pages are available
    if ( next.getValue() > 0 ) {
      // When next is zero or negative, status is not assigned here and keeps whatever value it
      // already had.
      this.status = new MarketNavDailyDataEtfStatus();
      decode(byteBuffer, this.status);
    }

  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Public">
  public List<EtfNavData> getEtfNavDatas () {
    // Builds a new list on every call, with one EtfNavData per item in array order; an empty array
    // yields an empty list.
    List<EtfNavData> etfNavDataList = new ArrayList<>();
    this.items.forEach(marketNavDailyDataEtfItem -> {
      EtfNavData etfNavData = new EtfNavData(
        marketNavDailyDataEtfItem.getDate().getValue()
        , marketNavDailyDataEtfItem.getLast().getValue()
        , marketNavDailyDataEtfItem.getChange().getValue()
        , marketNavDailyDataEtfItem.getRate().getValue()
        , marketNavDailyDataEtfItem.getOpen().getValue()
        , marketNavDailyDataEtfItem.getHigh().getValue()
        , marketNavDailyDataEtfItem.getLow().getValue()
        , marketNavDailyDataEtfItem.getTeValue().getValue()
        , marketNavDailyDataEtfItem.getTeRate().getValue()
      );
      etfNavDataList.add(etfNavData);
    });
    return etfNavDataList;
  }
  // </editor-fold>
}
