/*
 * Holds the settings for a data connection on top of the inherited login credentials, with a
 * default already set for each extra field. A new instance runs the LoginData no-arg constructor
 * first and then these initializers, so callers only need to set the values that differ. Calling
 * update with another LoginData changes only the inherited fields and leaves every field declared
 * here as it was.
 */
package com.ellevel.htsconnection.socket;

import lombok.Data;

@Data
public class DataConnectionInfo extends LoginData {

    /**
     * Unlike the Integer ports in LoginData, this is a primitive int, so it can never be null and
     * reads as 8 until a setter changes it.
     */
    protected int userType = 8;
    protected String connectType = "I";
    protected String userLevel = "OB";
    protected String reconnectType = "f";
    protected String errorType = "0";
    protected String os = "4";
    protected String branchCode1 = "000";
    protected String branchCode2 = "00";
    /**
     * The default is twenty '0' characters, which keeps the same width as the other zero-filled
     * code defaults below.
     */
    protected String personalId = "00000000000000000000";
    protected String agencyNumber = "000";
    protected String departmentNumber = "000";

    public int getUserType() {
        return userType;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getReconnectType() {
        return reconnectType;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getOs() {
        return os;
    }

    public String getBranchCode1() {
        return branchCode1;
    }

    public String getBranchCode2() {
        return branchCode2;
    }

    public String getPersonalId() {
        return personalId;
    }

    public String getAgencyNumber() {
        return agencyNumber;
    }

    public String getDepartmentNumber() {
        return departmentNumber;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setReconnectType(String reconnectType) {
        this.reconnectType = reconnectType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setBranchCode1(String branchCode1) {
        this.branchCode1 = branchCode1;
    }

    public void setBranchCode2(String branchCode2) {
        this.branchCode2 = branchCode2;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public void setAgencyNumber(String agencyNumber) {
        this.agencyNumber = agencyNumber;
    }

    public void setDepartmentNumber(String departmentNumber) {
        this.departmentNumber = departmentNumber;
    }
}
