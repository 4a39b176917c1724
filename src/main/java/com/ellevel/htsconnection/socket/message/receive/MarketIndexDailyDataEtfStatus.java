/*
 * Holds the single integer that follows the ETF daily index reply when that reply's next flag is
 * positive. decode and encode both handle only baseDate, so reading and writing stay symmetric.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.nio.ByteBuffer;

/*
    시장지표 일별지표정보 ETF 응답 Status
    Response type : 00350
*/
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class MarketIndexDailyDataEtfStatus extends Packet {
    private FmInt baseDate; //기준 날짜

    {
        baseDate = new FmInt();
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        decode(byteBuffer, baseDate);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        encode(output, baseDate);
    }

}
