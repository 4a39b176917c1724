/*
 * Gathers the static registration calls of the receive message classes into one entry point, and
 * offers a name-to-class lookup for the AutoRcv family. register runs each listed class's
 * doRegisterClass in turn. getAutoRcvMap stands apart from it: it builds its map from class
 * literals alone, so it works whether or not register has been called.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;

import java.util.HashMap;
import java.util.Map;

public class GeneratedClassRegistration {

    /**
     * Each listed class runs its own doRegisterClass once, from top to bottom; for IndexAutoItem
     * that call hands 25, 4 and 135 with the class to AutoRcv.registerClass. A class missing from
     * this list is never registered by this method, and calling register a second time repeats
     * every call.
     */
    public static void register(){
        RightAvailableRcv.doRegisterClass();
        LoanAvailableRcv.doRegisterClass();
        RightCancelRcv.doRegisterClass();
        RightDetailInformactionRcv.doRegisterClass();
        MarketNavDailyDataEtfRcv.doRegisterClass();
        MarketCWDailyRcv.doRegisterClass();
        MarketIndexQuoteListRcv.doRegisterClass();
        MarketIndustryCurrentIndexRcv.doRegisterClass();
        WithdrawHistoryRcv.doRegisterClass();
        IndexAutoItem.doRegisterClass();
        MarketFuturesWeeklyRcv.doRegisterClass();
        LoanCancelRcv.doRegisterClass();
        WithdrawRegistrationRcv.doRegisterClass();
        MarketIndustryListRcv.doRegisterClass();
        RightOtherRcv.doRegisterClass();
        EstimatedCeilFloorRcv.doRegisterClass();
        A78AutoItem.doRegisterClass();
        MarketGetSummaryInfoRcv.doRegisterClass();
        AdvertisedAutoItem.doRegisterClass();
        LogInRcv.doRegisterClass();
        AccountSellAbleRcv.doRegisterClass();
        LoanRegistrationRcv.doRegisterClass();
        DownloadDataRcv.doRegisterClass();
        MarketCWQuoteListRcv.doRegisterClass();
        AccountCashBalanceRcv.doRegisterClass();
        UnknownCnv.doRegisterClass();
        UnknownPacket.doRegisterClass();
        LoanDetailRcv.doRegisterClass();
        MarketIndexDailyRcv.doRegisterClass();
        MarketPutThroughDealRcv.doRegisterClass();
        AccountChangePasswordRcv.doRegisterClass();
        FuturesAutoItem.doRegisterClass();
        MarketFuturesDailyRcv.doRegisterClass();
        AccountOrderHistoryRcv.doRegisterClass();
        TransferCashRcv.doRegisterClass();
        MarketCWCurrentPriceRcv.doRegisterClass();
        MarketIndexMonthlyRcv.doRegisterClass();
        TransferStockRcv.doRegisterClass();
        MarketIndustryStockListRcv.doRegisterClass();
        StockOrderAdvanceRcv.doRegisterClass();
        MarketStockDailyRcv.doRegisterClass();
        LoanRegistrationHistoryRcv.doRegisterClass();
        AccountBuyAbleRcv.doRegisterClass();
        MarketStockWeeklyRcv.doRegisterClass();
        DefinedTypeRcv.doRegisterClass();
        MarketStockMonthlyRcv.doRegisterClass();
        // AutoRcv itself is registered here alongside its subclasses, and it is also one of the
        // keys returned by getAutoRcvMap.
        AutoRcv.doRegisterClass();
        MarketStockForeignerRcv.doRegisterClass();
        AccountStockBalanceRcv.doRegisterClass();
        AccountProfitLossRcv.doRegisterClass();
        BidOfferAutoItem.doRegisterClass();
        TransferCashHistoryRcv.doRegisterClass();
        MarketFuturesMonthlyRcv.doRegisterClass();
        MarketPutThroughAdvertiseRcv.doRegisterClass();
        MarketIndexWeeklyRcv.doRegisterClass();
        RiseFallRankRcv.doRegisterClass();
        MarketFuturesCurrentPriceRcv.doRegisterClass();
        MarketIndexQuoteMinuteListRcv.doRegisterClass();
        FuturesBidOfferItem.doRegisterClass();
        RightRegistrationRcv.doRegisterClass();
        RightInfoRcv.doRegisterClass();
        MarketStockCurrentPriceRcv.doRegisterClass();
        RightRegistrationHistoryRcv.doRegisterClass();
        AfterLoginRcv.doRegisterClass();
        StockAutoItem.doRegisterClass();
        DealNoticeAutoItem.doRegisterClass();
        StockOrderRcv.doRegisterClass();
        TransferStockHistoryRcv.doRegisterClass();
        AccountBankRcv.doRegisterClass();
        StockOrderOddlotRcv.doRegisterClass();
        MarketIndexDailyDataEtfRcv.doRegisterClass();
        VerifyOtpRcv.doRegisterClass();
    }

    /**
     * Builds a new HashMap on every call, so a caller can change the result without affecting
     * other callers. Keys are simple class names. The value type limits entries to AutoRcv and its
     * subclasses, so only nine of the registered classes appear here. A name that is not listed
     * looks up as null.
     */
    public static Map<String, Class<? extends AutoRcv>>  getAutoRcvMap(){
        Map<String, Class<? extends AutoRcv>> result = new HashMap<>();
        // Every class put in this map also appears in register, but adding a class to register
        // does not add it here; each new AutoRcv subclass that must be found by name needs its own
        // line. Keys are string literals rather than values taken from the class objects, so
        // renaming a class leaves its old key until this line is edited, and a lookup under the
        // new name then returns null.
        result.put("IndexAutoItem", IndexAutoItem.class);
        result.put("A78AutoItem", A78AutoItem.class);
        result.put("AdvertisedAutoItem", AdvertisedAutoItem.class);
        result.put("FuturesAutoItem", FuturesAutoItem.class);
        // The base type is an entry too, so looking up "AutoRcv" yields AutoRcv itself rather than
        // one of its subclasses.
        result.put("AutoRcv", AutoRcv.class);
        result.put("BidOfferAutoItem", BidOfferAutoItem.class);
        result.put("FuturesBidOfferItem", FuturesBidOfferItem.class);
        result.put("StockAutoItem", StockAutoItem.class);
        result.put("DealNoticeAutoItem", DealNoticeAutoItem.class);
        return result;
    }
}
