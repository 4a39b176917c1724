/*
 * Result type that adds no members to BaseResult.
 */
package com.ellevel.htsconnection.socket.result;

public class VerifyOtpResult extends BaseResult {

}
