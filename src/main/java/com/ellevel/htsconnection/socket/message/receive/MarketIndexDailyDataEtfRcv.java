/*
 * Decodes the daily ETF market index reply, which carries an array of daily rows followed by a
 * next flag. When that flag is positive, a status block follows and is read into status.
 * getEtfIndexDatas then turns the decoded rows into EtfIndexData objects, dropping rows that carry
 * the all-zero placeholder date.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.EtfIndexData;
import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/*
    시장지표 일별지표정보 ETF 응답
    Response type : 00350
*/
@EqualsAndHashCode(callSuper = true)
@Getter
@ToString(callSuper = true)
public class MarketIndexDailyDataEtfRcv extends DSO<MarketIndexDailyDataEtfStatus> implements HtsPageAble<MarketIndexDailyDataEtfItem> {
    private FmArray<MarketIndexDailyDataEtfItem> items = new FmArray<>(MarketIndexDailyDataEtfItem::new, FmArray.SHORT_LENGTH); //일별 배열
    private FmChar next = new FmChar();

    public static void doRegisterClass() {
        register(MarketIndexDailyDataEtfRcv::new, 350, 50);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        decode(byteBuffer, items, next);
        // The status block is present only when next is positive. When next is zero, nothing more
        // is read from the buffer and status keeps whatever the superclass left in it.
        if (next.getValue() > 0) {
            status = new MarketIndexDailyDataEtfStatus();
            decode(byteBuffer, status);
        }
    }

    /**
     * Builds a fresh list on each call and skips rows whose date equals the placeholder
     * "00/00/0000". With no items, or only placeholder rows, it returns an empty list rather than
     * null.
     */
    public List<EtfIndexData> getEtfIndexDatas() {
        List<EtfIndexData> etfIndexDataList = new ArrayList<>();
        items.forEach(marketIndexDailyDataEtfItem -> {
            if (!marketIndexDailyDataEtfItem.getDate().getValue().equals("00/00/0000")) {
                // The constructor arguments are positional and must stay in this order: date,
                // iIndex, index, last, change, rate, open, high, low. Reordering them would put
                // values into the wrong EtfIndexData fields without any error.
                EtfIndexData etfIndexData = new EtfIndexData(
                        marketIndexDailyDataEtfItem.getDate().getValue(),
                        marketIndexDailyDataEtfItem.getIIndex().getValue(),
                        marketIndexDailyDataEtfItem.getIndex().getValue(),
                        marketIndexDailyDataEtfItem.getLast().getValue(),
                        marketIndexDailyDataEtfItem.getChange().getValue(),
                        marketIndexDailyDataEtfItem.getRate().getValue(),
                        marketIndexDailyDataEtfItem.getOpen().getValue(),
                        marketIndexDailyDataEtfItem.getHigh().getValue(),
                        marketIndexDailyDataEtfItem.getLow().getValue()
                );
                etfIndexDataList.add(etfIndexData);
            }
        });
        return etfIndexDataList;
    }

}
