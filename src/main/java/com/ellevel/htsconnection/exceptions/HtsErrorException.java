/*
 * Wraps an HTS error code and message, or those taken from a Packet, in a GeneralException under
 * the HTS_ERROR code.
 */
package com.ellevel.htsconnection.exceptions;

import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.model.constants.ErrorCodeEnums;
import com.ellevel.model.exceptions.GeneralException;

import java.util.Arrays;

public class HtsErrorException extends GeneralException {
    public HtsErrorException(String code, String message) {
        // The message goes first and the code second in the parameter list.
        super(ErrorCodeEnums.HTS_ERROR.name(), Arrays.asList(message, code));
    }
    public HtsErrorException(Packet packet) {
        // String.valueOf turns the packet's error code into the code string.
        this(String.valueOf(packet.getErrCode()), packet.getErrMessage());
    }

    @Override
    public String getMessage() {
        return String.format("message: %s", getMessageParams().toString());
    }
}
