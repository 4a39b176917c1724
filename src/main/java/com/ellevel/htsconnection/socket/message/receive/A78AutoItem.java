/*
 * Holds one received item as nine typed fields: two chars, three ints and four fixed-length
 * strings. decode fills them from a ByteBuffer by handing all nine, in declaration order, to the
 * inherited multi-field decode. The static doRegisterClass passes this class with three numeric
 * values to the inherited registerClass.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.type.FmChar;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmInt;

import java.nio.ByteBuffer;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class A78AutoItem extends AutoRcv {
    private FmChar click = new FmChar();
    private FmChar color = new FmChar();
    private FmFixedLengthString childType = new FmFixedLengthString(2);
    private FmInt id = new FmInt();
    private FmInt date = new FmInt();
    private FmInt time = new FmInt();
    private FmFixedLengthString shortCode = new FmFixedLengthString(12);
    /**
     * The length is 56 * 2 = 112, the largest of the four fixed lengths in this class (2, 12, 20
     * and 112).
     */
    private FmFixedLengthString title = new FmFixedLengthString(56 * 2);
    private FmFixedLengthString support = new FmFixedLengthString(20);

    public static void doRegisterClass() {
        registerClass(0x78, 0xc, 0xa0, A78AutoItem.class);
    }

    @Override
    public void decode(ByteBuffer buff) {
        decode(buff, click, color, childType, id, date, time, shortCode, title, support);
    }
}
