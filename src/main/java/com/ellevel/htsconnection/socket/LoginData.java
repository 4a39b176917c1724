/*
 * Holds the credentials and addresses for a login: the user, a primary host with optional backup
 * hosts, and separate ports for login, data and market traffic. Fields can be filled by any of
 * three constructors or by Lombok setters, and update merges in the non-null values from another
 * instance.
 */
package com.ellevel.htsconnection.socket;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LoginData {

    protected String username;
    protected String password;
    protected String host;
    protected List<String> backupHosts;
    protected Integer loginPort;
    protected Integer dataPort;
    protected Integer marketPort;
    protected String secCode;
    protected String mediaType;
    /**
     * These primitives default to false and, like ip, are never changed by update.
     */
    protected boolean useDefaultPort;
    protected String ip;
    protected boolean notSendOtp;

    /**
     * Sets only the first eight fields, so mediaType and ip start as null and both booleans start
     * as false.
     */
    public LoginData(String username,
                     String password,
                     String host,
                     List<String> backupHosts,
                     Integer loginPort,
                     Integer dataPort,
                     Integer marketPort,
                     String secCode) {
        this.username = username;
        this.password = password;
        this.host = host;
        this.backupHosts = backupHosts;
        this.loginPort = loginPort;
        this.dataPort = dataPort;
        this.marketPort = marketPort;
        this.secCode = secCode;
    }

    /**
     * Copies each of the nine listed fields only when the clone's value is non-null, so a clone
     * that has only a password set replaces the password alone. The backupHosts reference is
     * assigned as is, so both objects then hold the same list.
     */
    public void update(LoginData clone) {
        if (clone.username != null) this.username = clone.username;
        if (clone.password != null) this.password = clone.password;
        if (clone.host != null) this.host = clone.host;
        if (clone.backupHosts != null) this.backupHosts = clone.backupHosts;
        if (clone.loginPort != null) this.loginPort = clone.loginPort;
        if (clone.dataPort != null) this.dataPort = clone.dataPort;
        if (clone.marketPort != null) this.marketPort = clone.marketPort;
        if (clone.secCode != null) this.secCode = clone.secCode;
        if (clone.mediaType != null) this.mediaType = clone.mediaType;
    }

}
