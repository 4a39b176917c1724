/*
 * Builds a CNV packet that carries a two-character media type, a three-character secCode and a
 * one-character language flag. An instance initializer sets the header fields. encode writes the
 * header, then these three fields in order, for a six-character body.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.google.common.io.ByteArrayDataOutput;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DefinedTypeSnd extends CNV {

    private final FmFixedLengthString mediaType = new FmFixedLengthString(2);	// 접속 매체 구분
    private final FmFixedLengthString secCode = new FmFixedLengthString(3);
    private final FmFixedLengthString language = new FmFixedLengthString(1);	// 언어선택 구분

    {
        // header
        processID.setValue(0);
        serviceID.setValue(0);
        // These header values are assigned once for each instance, before any constructor body
        // runs.
        typeID.setValue(112);
        controlIndex.setValue(48);
        auxiliaryFlags.setValue(48);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        // The body order is mediaType, secCode, language, and changing it shifts the fixed
        // six-character layout.
        encode(
                output,
                mediaType,
                secCode,
                language
        );
    }

}
