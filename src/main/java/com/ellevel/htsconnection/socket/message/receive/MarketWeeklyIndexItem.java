package com.ellevel.htsconnection.socket.message.receive;

/**
 * Reuses the daily index item layout unchanged.
 */
public class MarketWeeklyIndexItem extends MarketIndexDailyItem {
}
