/*
 * A CNV reply that decodes the common header first and stops if it reports an error. Otherwise it
 * reads a cont byte and then, unless cont is 11, an array of DefinedTypeItem entries.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmByte;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.nio.ByteBuffer;

@EqualsAndHashCode(callSuper = true)
@Data
public class DefinedTypeRcv extends CNV {
    private FmByte cont = new FmByte();
    /**
     * Each element is built with DefinedTypeItem::new, and the element count is read as set by
     * FmArray.INT_LENGTH.
     */
    private FmArray<DefinedTypeItem> files = new FmArray<>(DefinedTypeItem::new, FmArray.INT_LENGTH);

    public static void doRegisterClass() {
        register(DefinedTypeRcv::new, 32754, 0, 112);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        if (isError()) return;
        cont.decode(byteBuffer);
        // When cont equals 11, files is not read and keeps its initial contents.
        if (cont.getValue() != 11) {
            decode(byteBuffer, files);
        }
    }
}
