/*
 * Decodes one bank entry made of two fixed-width strings, a code of width 4 followed by a name of
 * width 50.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class LoanBankItem extends Packet {

    private FmFixedLengthString bankCode = new FmFixedLengthString(4);
    private FmFixedLengthString bankName = new FmFixedLengthString(50);

	@Override
	public void decode(ByteBuffer byteBuffer) {
		// Each field decodes itself in turn rather than going through Packet's varargs helper, and
		// the code must be read before the name.
		bankCode.decode(byteBuffer);
		bankName.decode(byteBuffer);
	}
}
