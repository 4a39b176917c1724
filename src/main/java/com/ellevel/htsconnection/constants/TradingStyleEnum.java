/*
 * Five trading-style labels, with no attached data or behavior.
 */
package com.ellevel.htsconnection.constants;

public enum TradingStyleEnum {
	TREND_FOLLOWING, TRENDING_FOLLOW, PATTERN, COUNTER_TREND, SWING
}
