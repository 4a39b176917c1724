/*
 * Three trading-duration categories, with no attached data or behavior.
 */
package com.ellevel.htsconnection.constants;

public enum TradingDurationEnum {
	LONG, SHORT_SWING, SHORT_DAY
}
