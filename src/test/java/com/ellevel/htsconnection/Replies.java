/*
 * Test table that pairs each request class with the reply class the registry should give for it,
 * plus a check that walks the table. Requests keyed by their own ids go into BY_IDS. CNV requests
 * go through cnv, which fills CNV_REPLIES and CNV_TYPE_IDS under the same key. assertRegistered
 * builds each request by its no-argument constructor and compares the class it resolves to, so a
 * test must run the registration before calling it.
 */
package com.ellevel.htsconnection;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.receive.*;
import com.ellevel.htsconnection.socket.message.send.*;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Every request under socket/message/send that has a reply, with its reply class.
 */
public final class Replies {

    /** Replies found by the request's own processID and serviceID. */
    public static final Map<Class<? extends Packet>, Class<? extends Packet>> BY_IDS = new LinkedHashMap<>();
    /** CNV replies: they come back with processID 0x7FF2 and the reply's typeID. */
    public static final Map<Class<? extends CNV>, Class<? extends CNV>> CNV_REPLIES = new LinkedHashMap<>();
    /**
     * Reply type id per CNV request. Each key matches a key in CNV_REPLIES because cnv writes
     * both, and assertRegistered narrows each value to a byte.
     */
    public static final Map<Class<? extends CNV>, Integer> CNV_TYPE_IDS = new LinkedHashMap<>();
    public static final short CNV_REPLY_PROCESS_ID = 0x7FF2;

    static {
        // LinkedHashMap keeps this insertion order, so pairs are checked and reported in the order
        // written here. Putting the same request key twice would silently replace its earlier
        // reply.
        BY_IDS.put(AccountBankSnd.class, AccountBankRcv.class);
        BY_IDS.put(AccountBuyAbleSnd.class, AccountBuyAbleRcv.class);
        BY_IDS.put(AccountCashBalanceSnd.class, AccountCashBalanceRcv.class);
        BY_IDS.put(AccountOrderHistorySnd.class, AccountOrderHistoryRcv.class);
        BY_IDS.put(AccountProfitLossSnd.class, AccountProfitLossRcv.class);
        BY_IDS.put(AccountSellAbleSnd.class, AccountSellAbleRcv.class);
        BY_IDS.put(AccountStockBalanceSnd.class, AccountStockBalanceRcv.class);
        BY_IDS.put(AfterLoginSnd.class, AfterLoginRcv.class);
        BY_IDS.put(LoanAvailableSnd.class, LoanAvailableRcv.class);
        BY_IDS.put(LoanCancelSnd.class, LoanCancelRcv.class);
        BY_IDS.put(LoanDetailSnd.class, LoanDetailRcv.class);
        BY_IDS.put(LoanRegistrationHistorySnd.class, LoanRegistrationHistoryRcv.class);
        BY_IDS.put(LoanRegistrationSnd.class, LoanRegistrationRcv.class);
        BY_IDS.put(MarketCWCurrentPriceSnd.class, MarketCWCurrentPriceRcv.class);
        BY_IDS.put(MarketCWDailySnd.class, MarketCWDailyRcv.class);
        BY_IDS.put(MarketCWQuoteListSnd.class, MarketCWQuoteListRcv.class);
        BY_IDS.put(MarketFuturesDailySnd.class, MarketFuturesDailyRcv.class);
        BY_IDS.put(MarketFuturesMonthlySnd.class, MarketFuturesMonthlyRcv.class);
        BY_IDS.put(MarketFuturesWeeklySnd.class, MarketFuturesWeeklyRcv.class);
        BY_IDS.put(MarketIndexDailyDataEtfSnd.class, MarketIndexDailyDataEtfRcv.class);
        BY_IDS.put(MarketIndexDailySnd.class, MarketIndexDailyRcv.class);
        BY_IDS.put(MarketIndexMonthlySnd.class, MarketIndexMonthlyRcv.class);
        BY_IDS.put(MarketIndexQuoteListSnd.class, MarketIndexQuoteListRcv.class);
        BY_IDS.put(MarketIndexWeeklySnd.class, MarketIndexWeeklyRcv.class);
        BY_IDS.put(MarketIndustryListSnd.class, MarketIndustryListRcv.class);
        BY_IDS.put(MarketIndustryStockListSnd.class, MarketIndustryStockListRcv.class);
        BY_IDS.put(MarketNavDailyDataEtfSnd.class, MarketNavDailyDataEtfRcv.class);
        BY_IDS.put(MarketPutThroughAdvertiseSnd.class, MarketPutThroughAdvertiseRcv.class);
        BY_IDS.put(MarketPutThroughDealSnd.class, MarketPutThroughDealRcv.class);
        BY_IDS.put(MarketStockDailySnd.class, MarketStockDailyRcv.class);
        BY_IDS.put(MarketStockForeignerSnd.class, MarketStockForeignerRcv.class);
        BY_IDS.put(MarketStockMonthlySnd.class, MarketStockMonthlyRcv.class);
        BY_IDS.put(MarketStockWeeklySnd.class, MarketStockWeeklyRcv.class);
        BY_IDS.put(MarketSummaryInfoSnd.class, MarketGetSummaryInfoRcv.class);
        BY_IDS.put(RightAvailableSnd.class, RightAvailableRcv.class);
        BY_IDS.put(RightCancelSnd.class, RightCancelRcv.class);
        BY_IDS.put(RightDetailInformationSnd.class, RightDetailInformactionRcv.class);
        BY_IDS.put(RightOtherSnd.class, RightOtherRcv.class);
        BY_IDS.put(RightRegistrationHistorySnd.class, RightRegistrationHistoryRcv.class);
        BY_IDS.put(RightRegistrationSnd.class, RightRegistrationRcv.class);
        BY_IDS.put(RiseFallRankSnd.class, RiseFallRankRcv.class);
        BY_IDS.put(StockOrderAdvanceSnd.class, StockOrderAdvanceRcv.class);
        BY_IDS.put(StockOrderOddLotSnd.class, StockOrderOddlotRcv.class);
        BY_IDS.put(StockOrderSnd.class, StockOrderRcv.class);
        BY_IDS.put(TransferCashHistorySnd.class, TransferCashHistoryRcv.class);
        BY_IDS.put(TransferCashSnd.class, TransferCashRcv.class);
        BY_IDS.put(TransferStockHistorySnd.class, TransferStockHistoryRcv.class);
        BY_IDS.put(TransferStockSnd.class, TransferStockRcv.class);
        BY_IDS.put(UserChangePasswordSnd.class, AccountChangePasswordRcv.class);
        BY_IDS.put(WithdrawHistorySnd.class, WithdrawHistoryRcv.class);
        BY_IDS.put(WithdrawRegistrationSnd.class, WithdrawRegistrationRcv.class);

        // Each id here fits in a byte (32, 19, 112 and 114 are all at most 127), so byteValue
        // keeps it unchanged. An id of 200 would arrive as -56.
        cnv(LogInSnd.class, LogInRcv.class, 32);
        cnv(VerifyOtpSnd.class, VerifyOtpRcv.class, 19);
        cnv(DefinedTypeSnd.class, DefinedTypeRcv.class, 112);
        cnv(DownloadDataSnd.class, DownloadDataRcv.class, 114);
    }

    /**
     * Writing both maps in one place keeps them aligned. A request put into CNV_REPLIES alone
     * would make CNV_TYPE_IDS.get return null, and the byteValue call would then throw a
     * NullPointerException.
     */
    private static void cnv(Class<? extends CNV> request, Class<? extends CNV> reply, int replyTypeId) {
        CNV_REPLIES.put(request, reply);
        CNV_TYPE_IDS.put(request, replyTypeId);
    }

    /**
     * Needs an accessible no-argument constructor. A missing one fails with NoSuchMethodException
     * and a private one with IllegalAccessException, both of which are
     * ReflectiveOperationException.
     */
    public static <T> T create(Class<T> clazz) throws ReflectiveOperationException {
        return clazz.getDeclaredConstructor().newInstance();
    }

    /** Fails unless every request resolves, through the registry, to its reply class. */
    public static void assertRegistered() throws Exception {
        // For each pair, a fresh request goes to Packet.getPacket, and the class of what comes
        // back must equal the listed reply. The request's class name is the failure message.
        for (Map.Entry<Class<? extends Packet>, Class<? extends Packet>> pair : BY_IDS.entrySet()) {
            assertEquals(pair.getValue(), Packet.getPacket(create(pair.getKey())).getClass(), pair.getKey().getName());
        }
        for (Map.Entry<Class<? extends CNV>, Class<? extends CNV>> pair : CNV_REPLIES.entrySet()) {
            CNV request = create(pair.getKey());
            // The CNV lookup takes the fixed reply process id, the request's own service id, the
            // reply type id narrowed to a byte, and the string 1. The result is unwrapped with get
            // before its class is compared.
            CNV reply = CNV.getPacket(CNV_REPLY_PROCESS_ID, request.getServiceID().getValue(),
                    CNV_TYPE_IDS.get(pair.getKey()).byteValue(), "1").get();
            assertEquals(pair.getValue(), reply.getClass(), pair.getKey().getName());
        }
    }

    /**
     * Private, so the class is used only through its static members.
     */
    private Replies() {
    }
}
