package com.ellevel.htsconnection.socket.message;

/**
 * Common package : Contains variables for trading processing...
 *
 */

public class Constant {


    /**
     * These are public, mutable and static, so every caller shares one value.
     */
    public static boolean checkSaveUser = false;
    public static boolean checkSavePass = false;
    public static boolean checkTabHost = false;

    /**
     * -1 is kept apart from the language codes 0 to 4.
     */
    public static int kLang_save = -1;
    public static int kLang_System = 0;
    public static int kLang_VN = 1;
    public static int kLang_EN = 2;
    public static int kLang_KR = 3;
    public static int kLang_ZH = 4;

    public static String MediaType = "04";
    public static String Language = "E";

    /**
     * Not final, so the host and ports can be reassigned at runtime.
     */
    public static String SOCKET_IP = "trading.example";            // Trading socket host
    public static int SOCKET_PORT = 8000;                   // Trading socket port
    public static int SOCKET_NEW_PORT = 21001;              // Trading socket new port
    public static int SOCKET_AUTO_PORT = 22003;             // Socket port for AutoRcv data


    /**
     * These selectors pair with SOCKET_PORT, SOCKET_NEW_PORT and SOCKET_AUTO_PORT, in that order.
     */
    public static final int DEFAULT_SOCKET_PORT = 0;        // Connect to old port
    public static final int NEW_SOCKET_PORT = 1;            // Connect to new port.
    public static final int AUTO_SOCKET_PORT = 2;


    /**
     * These price codes do not share values with the FLUCTUATION_ codes below: up is 1 here but 2
     * there.
     */
    public final static int PRICE_NOC = 0; // no change
    public final static int PRICE_UP = 1;
    public final static int PRICE_DOWN = 2;
    public final static int PRICE_REF = 3;
    public final static int PRICE_CEIL = 4; // Ceiling price.
    public final static int PRICE_FLOOR = 5; // Floor price


    // Constants for current price screen
    public static final String EX_MARKET_INFO_DETAIL_CODE = "EX_MARKET_INFO_DETAIL_CODE";
    /**
     * Unlike its siblings, this value contains spaces. It is used as a key, so the string must
     * stay the same.
     */
    public static final String EX_CURRENT_PRICE_CODE = "current price code";
    public static final String EX_ACCOUNT_VIEW_TAB_SELECTED = "EX_ACCOUNT_VIEW_TAB_SELECTED";
    public static final String EX_TRADE_ORDER_TAB_SELECTED = "EX_TRADE_ORDER_TAB_SELECTED";
    public static final String EX_TRADE_ORDER_ORDER_NO = "EX_TRADE_ORDER_ORDER_NO";
    public static final String EX_TRADE_ORDER_ORDER_TP = "EX_TRADE_ORDER_ORDER_TP";
    public static final String EX_TRADE_ORDER_INDEX_ACCOUNT = "EX_TRADE_ORDER_INDEX_ACCOUNT";
    public static final String EX_TRADE_ORDER_ACCOUNT = "EX_TRADE_ORDER_ACCOUNT";
    public static final String EX_TRADE_ORDER_CODE = "EX_TRADE_ORDER_CODE";
    // Preferences
    public static final String PREF_CURRENT_PRICE_CODE = "pref current price code";
    public static final String PREF_CURRENT_PRICE_TAB_SELECTED = "PREF_CURRENT_PRICE_TAB_SELECTED";
    // For chart
    // Main Chart
    public static final String CHART_CANDLESTICKMA_NAME = "candlestick_ma"; // 이동평균 차트 캔들차트
    public static final String CHART_VOLUMEMA_NAME = "volume_ma"; // 이동평균 차트 볼륨차트
    public static final String CHART_OBV_NAME = "obv"; // OBV 지표
    public static final String CHART_MACD_NAME = "macd"; // MACD 지표
    public static final String CHART_STOCHASTICSLOW_NAME = "stochasticslow"; // 스토캐스틱SLOW 지표
    public static final String CHART_STOCHASTICFAST_NAME = "stochasticfast"; // 스토캐스틱FAST 지표
    public static final String CHART_ESTRANGEMENTRATIO_NAME = "estrangementratio"; // 이격률 지표
    public static final String CHART_RSI_NAME = "rsi"; // RSI 지표

    // chart period(Interval)
    public static final int CHARTPERIOD_DAY = 0;
    public static final int CHARTPERIOD_WEEK = 1;
    public static final int CHARTPERIOD_MONTH = 2;
    public static final int CHARTPERIOD_TICK = 3;
    // sub chart(indicators) select
    public static final int CHART_VOLUME = 0;
    public static final int CHART_OBV = 1;
    public static final int CHART_MACD = 2;
    public static final int CHART_STOCHASTICSLOW = 3;
    public static final int CHART_STOCHASTICFAST = 4;
    public static final int CHART_ESTRANGEMENTRATIO = 5;
    public static final int CHART_RSI = 6;
    // chart cycle(min) select
    public static final int CHARTCYCLE_1 = 0;
    public static final int CHARTCYCLE_5 = 1;
    public static final int CHARTCYCLE_10 = 2;
    public static final int CHARTCYCLE_30 = 3;
    // SearchSymbol
    // General search popup
    public static String searchSym = "";
    public static String searchSymDetail = "";
    public static boolean checkGroupSearch = false;

    // items code nhóm cổ phiếu ( để biết được Up down unchanged ceiling floor )
    public static final int FLUCTUATION_STEADY = 3;
    public static final int FLUCTUATION_NONE = 8;        //Nofee, ATO, OT
    public static final int FLUCTUATION_RISE = 2;
    public static final int FLUCTUATION_FALL = 5;
    public static final int FLUCTUATION_CEILING = 1;
    public static final int FLUCTUATION_FLOOR = 4;

    public static final int ACNT_VIEW_BTN_BALANCE_SELECTED = 0;
    public static final int ACNT_VIEW_BTN_STOCK_BALANCE_SELECTED = 1;
    public static final int ACNT_VIEW_BTN_ORDER_HISTORY_SELECTED = 2;
    public static final int ACNT_VIEW_BTN_MARGIN_SELECTED = 3;
    public static final int ACNT_VIEW_BTN_RIGHTS_SELECTED = 4;

    // Hochiminhstock
    public final static int HochiminhStock = 1; //'1', 'HOCHIMINH
    public final static int HochiminhFund = 3; //'3', 'HOCHIMINH FUND
    public final static int HochiminhEtf = 4; //'4', 'HOCHIMINH ETF
    // Hanoistock
    public final static int HanoiStock = 11; //'11', 'HANOI
    public final static int HanoiFund = 13; //'13', 'HANOI FUND
    public final static int HanoiEtf = 14; //'14', 'HANOI ETF
    // Upcom
    public final static int UpComStock = 31; //'31', 'UPCOM

    // Hochiminhindex
    public final static int HochiminhIndex = 9; //'9',  'HOCHIMINH INDEX
    // Hanoiindex
    public final static int HanoiIndex = 19; //'19', 'HANOI INDEX
    // Upcomindex
    public final static int UpComIndex = 39; //'39', 'UPCOM INDEX

    /**
     * 81 and 82 sit outside the exchange code ranges above.
     */
    public final static int IndustryIndex = 81; // 81 : Industry Index
    public final static int SuperSectorIndex = 82; // 82 : Supersector Index



}
