package com.ellevel.htsconnection.socket.message.receive;

/**
 * Reuses the daily item layout unchanged; MarketStockWeeklyItem extends this class.
 */
public class MarketStockMonthlyItem extends MarketStockDailyItem {
}
