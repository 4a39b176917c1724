/*
 * Adds no members; every field and method is inherited from MarketStockMonthlyItem.
 */
package com.ellevel.htsconnection.socket.message.receive;

public class MarketStockWeeklyItem extends MarketStockMonthlyItem {
}
