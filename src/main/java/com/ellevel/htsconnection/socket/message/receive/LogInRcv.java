/*
 * Decodes a login reply from a ByteBuffer. The base class decodes its own part first, and only if
 * it reports no error are the connection, user, OTP, version and account fields read from the same
 * buffer, one after another in a fixed order. The account list takes its length from the counter
 * decoded just before it, so the order of the arguments in decodeFields has to match the layout of
 * the incoming data. doRegisterClass passes the constructor to the inherited register call.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmLong;
import com.ellevel.model.utils.StringUtils;

import java.nio.ByteBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LogInRcv extends CNV {

    /**
     * The fixed lengths given here, together with the argument order in decodeFields, set where
     * each later field is read from, so changing one width moves every field after it.
     */
    protected FmFixedLengthString mainIp = new FmFixedLengthString(15);
    protected FmFixedLengthString backupIp = new FmFixedLengthString(15);
    protected FmFixedLengthString connectionMode = new FmFixedLengthString(3);
    protected FmLong netPort = new FmLong();
    protected FmLong autoPort = new FmLong();
    protected FmFixedLengthString dateTime = new FmFixedLengthString(14);
    protected FmFixedLengthString userType = new FmFixedLengthString(1);
    protected FmFixedLengthString socialSecurityNumber = new FmFixedLengthString(20);
    protected FmFixedLengthString htsName = new FmFixedLengthString(40);
    protected FmFixedLengthString htsPassword = new FmFixedLengthString(26);
    protected FmFixedLengthString userLevel = new FmFixedLengthString(2);
    protected FmFixedLengthString attachingBranch = new FmFixedLengthString(3);
    protected FmFixedLengthString branch = new FmFixedLengthString(2);
    protected FmFixedLengthString lastConnectTime = new FmFixedLengthString(19);
    protected FmFixedLengthString maxConnection = new FmFixedLengthString(4);
    protected FmFixedLengthString currentConnection = new FmFixedLengthString(4);
    protected FmFixedLengthString agencyNumber = new FmFixedLengthString(3);
    protected FmFixedLengthString departmentNumber = new FmFixedLengthString(3);
    protected FmFixedLengthString otpStatus = new FmFixedLengthString(1);
    protected FmFixedLengthString otpIndex = new FmFixedLengthString(2);
    protected FmFixedLengthString otpPassword = new FmFixedLengthString(13);
    protected FmFixedLengthString latestVersion = new FmFixedLengthString(10);
    protected FmFixedLengthString acceptedVersion = new FmFixedLengthString(10);
    /**
     * Must be decoded before accounts, because the size function of accounts reads this value at
     * decode time.
     */
    protected FmFixedLengthString accountCounter = new FmFixedLengthString(4);
    // element count is taken from the already decoded accountCounter field
    protected FmArray<AccountItem> accounts = new FmArray<>(AccountItem::new, owner -> StringUtils.isEmpty(accountCounter.getValue()) ? 0 : Integer.parseInt(accountCounter.getValue()));

    public LogInRcv() {
    }

    public static void doRegisterClass() {
        // Passes a constructor reference and the fixed values 32754, 0 and 32 to the inherited
        // register method.
        register(LogInRcv::new, 32754, 0, 32);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        super.decode(byteBuffer);
        // When the base decode flags an error, this class reads nothing more and the body fields
        // keep their initial values.
        if (isError())
            return;
        decodeFields(byteBuffer);
    }

    /**
     * Left protected so a subclass can change the body that follows. The argument order is the
     * read order. For example, a counter of "3" gives three AccountItem entries, an empty counter
     * gives none, and a counter that is not numeric makes Integer.parseInt throw
     * NumberFormatException.
     */
    protected void decodeFields(ByteBuffer byteBuffer) {
        decode(byteBuffer, mainIp, backupIp, connectionMode, netPort, autoPort, dateTime, userType, socialSecurityNumber,
                htsName, htsPassword, userLevel, attachingBranch, branch, lastConnectTime, maxConnection,
                currentConnection, agencyNumber, departmentNumber, otpStatus, otpIndex, otpPassword, latestVersion,
                acceptedVersion, accountCounter, accounts);
    }
}
