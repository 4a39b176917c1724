/*
 * Decodes one bank entry whose code and name are FmString values rather than fixed-width strings,
 * read code first, then name.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.type.FmString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class LoanBanksItem extends Packet {

    private FmString bankCode = new FmString();
    /**
     * The name is read as UTF-8, while the code keeps FmString's default charset.
     */
    private FmString bankName = new FmString().charset(StandardCharsets.UTF_8);


	@Override
	public void decode(ByteBuffer byteBuffer) {
		decode(byteBuffer,
				bankCode,
				bankName);
	}
}
