/*
 * Builds a loan registration request that holds a list of LoanRegistrationItem entries. The
 * constructor fixes the message identifiers, and encode writes the inherited part first and the
 * list after it.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmInArray;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmWord;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
// 대출등록 요청 { L -> H }
public class LoanRegistrationSnd extends DSO {

    private FmInArray<LoanRegistrationItem, FmWord, FmInt> listData;

    public LoanRegistrationSnd() {
        // The array gets constructor references for the item type and for its FmWord and FmInt
        // type parameters, so it can create those objects itself.
        listData = new FmInArray<>(LoanRegistrationItem::new, FmWord::new, FmInt::new);
        processID.setValue(910);
        serviceID.setValue(13);
        windowID.setValue(5181);
    }

    @Override
    public void encode(ByteArrayDataOutput output) {
        super.encode(output);
        encode(output, listData);
    }
}
