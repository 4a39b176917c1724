/*
 * Holds shared request defaults: sub number, bank code, page size, next flag, the from/to date
 * range and the security code.
 */
package com.ellevel.htsconnection.constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Common {
    public static final String SUB_NUMBER_DEFAULT = "00";
    public static final String BANK_CODE_DEFAULT = "9999";
    public static final int MAX_HTS_PAGE_SIZE = 20;
    public static final boolean NEXT_DEFAULT = false;
    public static final String FROM_DATE_DEFAULT = "19700101";
    /**
     * This is computed once at class load, so it keeps the load day's date for as long as the
     * process runs.
     */
    public static final String TO_DATE_DEFAULT = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
    public static final String DEFAULT_SEC_CODE = "1";
}
