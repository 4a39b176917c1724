/*
 * Builds a CNV download request whose body is only the client's current sequence number. The
 * header values are set in an instance initializer. encode writes the header and then the single
 * long.
 */
package com.ellevel.htsconnection.socket.message.send;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.type.FmLong;
import com.google.common.io.ByteArrayDataOutput;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 데이터 다운로드 요청 
 *
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DownloadDataSnd extends CNV {
	
	/**
	 * There is no setter for this field, so its value is set on the field object that getSeqNo
	 * returns.
	 */
	private FmLong    seqNo      = new FmLong();			// 현재 클라이언트 적용 SEQ번호
	
	
	{
		// header 
		processID.setValue(65522);
		serviceID.setValue(0);
		typeID.setValue(113);
	}
	
	@Override
	public void encode(ByteArrayDataOutput output) {
		// The header must be written before seqNo, so that the receiver reads the header fields
		// first.
		super.encode(output);
		
		seqNo.encode(output);
	}

}
