/*
 * Security kinds, each holding a two-digit string code in a public field.
 */
package com.ellevel.htsconnection.constants;

public enum StockType {
    STOCK("01"),
    BOND("02"),
    FUND("03");
    public String code;
    StockType(String code){
        this.code = code;
    }

}
