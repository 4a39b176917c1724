/*
 * Two order kinds, Market and Limit, with no attached data.
 */
package com.ellevel.htsconnection.constants;

public enum OrderTypeEnum {
	Market, Limit
}
