/*
 * Signals to enter or exit long and short positions.
 */
package com.ellevel.htsconnection.constants;

public enum SignalEnum {
	Long, Short, ExitLong, ExitShort
}
