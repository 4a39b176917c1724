/*
 * Runs one client session against the HTS servers over up to three non-blocking sockets that share
 * one Selector: login, data and realtime. startFromLogin opens the login socket, and its connect
 * callback runs doLogin, which stores the LogInRcv, optionally verifies OTP and opens the data
 * socket. The data socket's connect callback runs initAfterLogin, which completes the caller's
 * login future with loginResponse. startFromData skips the login socket by building loginResponse
 * from the given connection info. Requests park a ResultWaiter in requestKeyMap, keyed by request
 * key, or in classKeyMap, keyed by response class; receive decodes each frame and processMessage
 * hands it to the matching waiter. disconnected fails every pending waiter and runs the registered
 * disconnect callbacks.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.constants.JobState;
import com.ellevel.htsconnection.exceptions.ConnectionClosedException;
import com.ellevel.htsconnection.exceptions.HtsErrorException;
import com.ellevel.htsconnection.socket.DataConnectionInfo;
import com.ellevel.htsconnection.socket.LoginData;
import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.CNV;
import com.ellevel.htsconnection.socket.message.Constant;
import com.ellevel.htsconnection.socket.message.Packet;
import com.ellevel.htsconnection.socket.message.receive.AfterLoginRcv;
import com.ellevel.htsconnection.socket.message.receive.BidOfferAutoItem;
import com.ellevel.htsconnection.socket.message.receive.DealNoticeAutoItem;
import com.ellevel.htsconnection.socket.message.receive.IndexAutoItem;
import com.ellevel.htsconnection.socket.message.receive.LogInRcv;
import com.ellevel.htsconnection.socket.message.receive.StockAutoItem;
import com.ellevel.htsconnection.socket.message.receive.VerifyOtpRcv;
import com.ellevel.htsconnection.socket.message.send.AfterLoginSnd;
import com.ellevel.htsconnection.socket.message.send.AutoControlCommand;
import com.ellevel.htsconnection.socket.message.send.LogInSnd;
import com.ellevel.htsconnection.socket.message.send.VerifyOtpSnd;
import com.ellevel.htsconnection.socket.paging.HtsPageAble;
import com.ellevel.htsconnection.socket.paging.PageQuery;
import com.ellevel.htsconnection.utils.EncryptUtils;
import com.ellevel.model.exceptions.GeneralException;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Data
public class BaseHtsConnectionHandler implements SocketClient.Event {

    /**
     * Waiter key for the caller's login future; both start methods register under it, and
     * initAfterLogin completes it or throwResponse fails it.
     */
    protected static final int LOGIN_REQUEST_KEY = -1;
    /**
     * Key that processMessage uses for every AutoRcv packet arriving on this handler, so such
     * packets reach a waiter only if one was stored under this key through
     * sendMessageFuture(request, specialRequestKey).
     */
    protected static final int REAL_TIME_KEY = -2;
    /**
     * Milliseconds; it is the default request timeout and also the silence limit in
     * checkConnectionDead.
     */
    protected static final long MAX_TIMEOUT = 120_000;

    /**
     * One-shot waiters keyed by request key; an entry is removed when answered or failed, and
     * disconnected fails and clears them all.
     */
    protected ConcurrentHashMap<Integer, ResultWaiter<?>> requestKeyMap = new ConcurrentHashMap<>();
    /**
     * Waiters for packets mapped by class, keyed by the expected response class; put replaces any
     * earlier waiter for the same class, so only the latest request of a class is held here.
     */
    protected ConcurrentHashMap<Class<?>, ResultWaiter<?>> classKeyMap = new ConcurrentHashMap<>();

    protected final String connectionId;

    /**
     * Created only by startFromLogin; stays null for sessions started from data connection info.
     */
    protected SocketClient login;
    /**
     * Null until createDataConnection runs; until then every send falls back to the login socket.
     */
    protected SocketClient data;
    /**
     * Non-null once connectRealTimePort has run, which makes that method open the port only once.
     */
    protected SocketClient realTime;

    protected LoginData loginData;
    protected LogInRcv loginResponse;
    protected AfterLoginRcv afterLoginRcv;
    protected Selector selector;
    /**
     * Makes initAfterLogin run once and tells receive whether an unknown packet should fail the
     * login future or an ordinary waiter.
     */
    protected JobState preparedAfterLogIn = new JobState();
    protected JobState verifyOtpState = new JobState();
    /**
     * Paging queries kept under caller-chosen keys through getSession and setSession.
     */
    protected Map<String, PageQuery<?, ?, ?>> sessions = new HashMap<>();
    /**
     * Starts at 0, so a checkConnectionDead call before any packet arrives finds the gap above
     * MAX_TIMEOUT and disconnects.
     */
    protected long lastPingPacket = 0;
    /**
     * Latch set by the first disconnected call; later calls return at once and new requests fail
     * immediately.
     */
    protected boolean disconnected = false;
    protected final List<Consumer<Throwable>> disconnectEvents = new ArrayList<>();
    /**
     * Set by connectRealTime; when true, the realtime socket closing takes the whole session down.
     */
    protected boolean closeConnectionWhenRealTimeClose = false;

    public BaseHtsConnectionHandler(String connectionId, Selector selector) {
        this.connectionId = connectionId;
        this.selector = selector;
    }

    /**
     * The login waiter is stored before the socket starts, so any failure in the later login steps
     * can find it; a start failure fails the returned future directly.
     */
    public CompletableFuture<LogInRcv> startFromLogin(LoginData loginData) {
        CompletableFuture<LogInRcv> result = new CompletableFuture<>();
        requestKeyMap.put(LOGIN_REQUEST_KEY, new ResultWaiter<>(result));
        this.loginData = loginData;
        // Only the socket is created here; the actual login packet goes out from connected once
        // the LOGIN socket reports success.
        login = new SocketClient(connectionId, SocketClient.Type.LOGIN, selector, loginData.getHost(), loginData.getLoginPort(), this, loginData.getBackupHosts());
        try {
            login.start();
        } catch (IOException e) {
            log.error("{} Error starting login socket", connectionId, e);
            result.completeExceptionally(e);
        }
        return result;
    }

    /**
     * There is no login socket on this path, so the fields that initAfterLogin later reads from
     * loginResponse are filled from the connection info, with the username upper-cased as the HTS
     * name.
     */
    public CompletableFuture<LogInRcv> startFromData(DataConnectionInfo dataConnectionInfo) {
        CompletableFuture<LogInRcv> result = new CompletableFuture<>();
        requestKeyMap.put(LOGIN_REQUEST_KEY, new ResultWaiter<>(result));
        this.loginData = dataConnectionInfo;
        this.loginResponse = new LogInRcv();
        this.loginResponse.getAttachingBranch().setValue(dataConnectionInfo.getBranchCode1());
        this.loginResponse.getBranch().setValue(dataConnectionInfo.getBranchCode2());
        this.loginResponse.getHtsName().setValue(loginData.getUsername().toUpperCase());
        this.loginResponse.getSocialSecurityNumber().setValue(dataConnectionInfo.getPersonalId());
        this.loginResponse.getAgencyNumber().setValue(dataConnectionInfo.getAgencyNumber());
        this.loginResponse.getDepartmentNumber().setValue(dataConnectionInfo.getDepartmentNumber());
        try {
            // data is assigned before it starts, so sends from initAfterLogin go over the data
            // socket.
            createDataConnection();
        } catch (IOException e) {
            log.error("{} Error while creating data connection", connectionId, e);
            result.completeExceptionally(e);
        }
        return result;
    }

    /**
     * Gives the packet its request count but stores no waiter, so a reply is matched only if some
     * waiter already sits under its key or class.
     */
    public void sendMessageNoResponse(Packet packet) {
        packet.setRequestCount();
        if (data != null) {
            data.sendMessage(packet);
        } else {
            login.sendMessage(packet);
        }
    }

    /**
     * Uses MAX_TIMEOUT, 120000 ms, as the timeout.
     */
    public <R> CompletableFuture<R> sendMessageFuture(Packet packet, Class<R> clazz) {
        return sendMessageFuture(packet, clazz, MAX_TIMEOUT);
    }

    public <R> CompletableFuture<R> sendMessageFuture(Packet packet, Class<R> clazz, long timeout) {
        return sendMessageFuture(packet, new CompletableFuture<>(), clazz, timeout);
    }

    private <R> CompletableFuture<R> sendMessageFuture(Packet packet, CompletableFuture<R> completableFuture, Class<R> clazz, long timeout) {
        return sendMessageFuture(new Request<>(packet, completableFuture, clazz, timeout));
    }

    private <R> CompletableFuture<R> sendMessageFuture(Request<R> request) {
        return sendMessageFuture(request, null);
    }

    /**
     * Main send path: the waiter is stored before the packet goes out, so a reply cannot arrive
     * before it can be matched; specialRequestKey replaces the packet's own request key only for
     * packets not mapped by class.
     */
    public <R> CompletableFuture<R> sendMessageFuture(Request<R> request, Integer specialRequestKey) {
        ResultWaiter<R> waiter = new ResultWaiter<>(request.getCompletableFuture());
        // After a disconnect nothing is sent; the future fails right away with
        // ConnectionClosedException.
        if (disconnected) {
            waiter.response(new ConnectionClosedException());
            return waiter.getFuture();
        }
        // The request count is set before the packet's request key is read for the map.
        request.packet.setRequestCount();
        if (request.packet.isMapByClass()) {
            classKeyMap.put(request.clazz, waiter);
        } else {
            if (specialRequestKey == null) {
                requestKeyMap.put(request.packet.getRequestKey().intValue(), waiter);
            } else {
                requestKeyMap.put(specialRequestKey, waiter);
            }
        }
        // Prefers the data socket once it exists, the same choice as sendMessageNoResponse.
        if (data != null) {
            data.sendMessage(request.packet);
        } else {
            login.sendMessage(request.packet);
        }
        // The timeout starts only after the packet has been handed to a socket.
        request.initTimeout();
        return waiter.getFuture();
    }

    /**
     * Each socket is closed in its own try, so an exception on one does not keep the others open.
     */
    public synchronized void closeConnections() {
        try {
            if (this.login != null) {
                this.login.disconnectWithoutPublish();
            }
        } catch (Exception ex) {
        }
        try {
            if (this.data != null) {
                this.data.disconnectWithoutPublish();
            }
        } catch (Exception ex) {
        }
        try {
            if (this.realTime != null) {
                this.realTime.disconnectWithoutPublish();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Called by any of the sockets or directly with a null socket. Pending waiters are failed only
     * after the sockets are closed, and the callbacks receive the error, which is null when
     * checkConnectionDead triggers the call.
     */
    @Override
    public void disconnected(SocketClient socketClient, Throwable error) {
        // Only the first call acts; the flag is set after closeConnections, so a repeat call that
        // arrives before it is set goes through the closing steps again.
        if (disconnected) return;
        closeConnections();
        disconnected = true;
        if (socketClient != null) {
            if (error != null)
                log.error("{} connection closed {}", socketClient.getId(), socketClient.getType(), error);
            else
                log.warn("{} connection closed {}", socketClient.getId(), socketClient.getType());
        } else {
            log.error("{} closing connection", connectionId, error);
        }
        try {
            // Both maps are emptied so that no waiter can be completed twice by a late reply.
            requestKeyMap.forEach((k, v) -> v.response(new ConnectionClosedException()));
            requestKeyMap.clear();
            classKeyMap.forEach((k, v) -> v.response(new ConnectionClosedException()));
            classKeyMap.clear();
        } catch (Exception e) {
            log.error("{} fail to response all pending requests", connectionId, e);
        }
        disconnectEvents.forEach(it -> it.accept(error));
    }

    /**
     * Realtime sockets use their own Event, so only LOGIN and DATA arrive here; a failed connect
     * is only logged.
     */
    @Override
    public void connected(SocketClient socketClient, boolean success) {
        log.info("{} connected {} - success: {}", socketClient.getId(), socketClient.getType(), success);
        if (success) {
            if (socketClient.getType() == SocketClient.Type.LOGIN) {
                doLogin(loginData.getUsername(), loginData.getPassword(), loginData.getIp());
            } else if (socketClient.getType() == SocketClient.Type.DATA) {
                initAfterLogin();
            }
        }
    }

    /**
     * Example: last packet at 1,000,000 ms and now at 1,120,001 ms gives 120,001 > 120,000, so the
     * session is disconnected and true returned; a gap of exactly 120,000 still counts as alive.
     */
    public boolean checkConnectionDead() {
        if (System.currentTimeMillis() - lastPingPacket > MAX_TIMEOUT) {
            disconnected(null, null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the packet kept by the Suspection through the normal routing path.
     */
    public void clearSuspection(Suspection suspection) {
        processMessage(suspection.getPacket());
    }

    /**
     * Frames whose header is a Packet subclass are already decoded and are routed directly without
     * refreshing lastPingPacket; plain headers are resolved to a concrete class, decoded from the
     * start of the buffer and then routed.
     */
    @Override
    public void receive(SocketClient socketClient, Packet header, ByteBuffer byteBuffer) {
        if (!header.getClass().equals(Packet.class)) {
            processMessage(header);
            return;
        }
        lastPingPacket = System.currentTimeMillis();
        // packets with these process ids are skipped without decoding
        if (header.getProcessID().getValue() == 32766 || header.getProcessID().getValue() == 32764) {
            log.trace("{} ignore this message {}", socketClient.getId(), header);
            return;
        }
        try {
            Packet response = Packet.getPacket(header);
            // Decoding starts again from position 0 of the frame.
            byteBuffer.rewind();
            try {
                // An HtsErrorException stops decoding but the packet still goes on to
                // processMessage, which routes it by its error state.
                response.decode(byteBuffer);
            } catch (HtsErrorException ignored) {
            } catch (Exception e) {
                log.error("{} cannot decode with class {}", socketClient.getId(), response.getClass().getName(), e);
                if (log.isWarnEnabled())
                    log.warn(Arrays.toString(byteBuffer.array()));
                // Any other decode failure fails the waiter under the header's request key and
                // drops the frame.
                throwResponse(new GeneralException().source(e), header, header.getRequestKey().getValue());
                return;
            }
            // A CNV frame is resolved again into a concrete class using the company code from
            // loginData and decoded a second time from the start; if no class is found or the
            // server returns an error, the CNV packet as decoded so far is still processed.
            if (response instanceof CNV) {
                try {
                    response = CNV.getPacket((CNV) response, loginData.getSecCode());
                    byteBuffer.rewind();
                    response.decode(byteBuffer);
                } catch (ClassNotFoundException e) {
                    log.warn("{} cannot find class to decode this CNV packet {}", socketClient.getId(), response);
                } catch (HtsErrorException e) {
                    log.warn("{} hts return error {}-{}", socketClient.getId(), ((CNV) response).getErrorCode(), response.getErrMessage());
                } catch (BufferUnderflowException | BufferOverflowException e) {
                    log.error("{} cannot decode with class {}", socketClient.getId(), response.getClass().getName(), e);
                    if (log.isWarnEnabled())
                        log.warn(Arrays.toString(byteBuffer.array()));
                    throwResponse(new GeneralException().source(e), header, header.getRequestKey().getValue());
                    return;
                }
            } else {
                // One byte of slack is allowed: with limit 100, position 99 passes quietly while
                // 98 logs a warning.
                if (byteBuffer.position() < byteBuffer.limit() - 1)
                    log.warn("{} some bytes are not decoded {} {} {} {}", socketClient.getId(), response, byteBuffer.limit(), byteBuffer.position(), byteBuffer.array());
            }
            processMessage(response);
        } catch (ClassNotFoundException e) {
            log.error("{} data: {} {}", socketClient.getId(), header, Arrays.toString(byteBuffer.array()));
            try {
                CNV cnv = new CNV();
                byteBuffer.rewind();
                cnv.decodeSafe(byteBuffer);
                log.error("{} cannot found class with process Id {} service id {}. type id of cnv {}", socketClient.getId(), header.getProcessID().getValue(), header.getServiceID().getValue(), cnv.getTypeID().getValue(), e);
            } catch (BufferUnderflowException | BufferOverflowException ex) {
                log.error("{} cannot found class with process Id {} service id {}. cannot decode cnv too", socketClient.getId(), header.getProcessID().getValue(), header.getServiceID().getValue(), e);
            }
            // Until the after-login step is done, an unknown packet fails the login future under
            // LOGIN_REQUEST_KEY, which also disconnects the login and data sockets; afterwards
            // only the waiter under the packet's own request key is failed.
            throwResponse(new GeneralException().source(e), header, !preparedAfterLogIn.isDone() ? LOGIN_REQUEST_KEY : header.getRequestKey().getValue());
        } catch (Exception e) {
            // Failures in routing are logged and swallowed so the socket keeps reading.
            log.error("{} while processing message {} {}", socketClient.getId(), header, socketClient.logPacketDetail(byteBuffer), e);
        }
    }

    /**
     * Unchecked cast; type arguments that differ from those used in setSession fail only later,
     * when the elements are used.
     */
    public <I, H extends HtsPageAble<I>, K> PageQuery<I, H, K> getSession(String key) {
        return (PageQuery<I, H, K>) sessions.get(key);
    }

    public <I, H extends HtsPageAble<I>, K> void setSession(String key, PageQuery<I, H, K> session) {
        sessions.put(key, session);
    }

    public LogInRcv getLoginResponse() {
        return loginResponse;
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    /**
     * Needs loginResponse to be set, either by a successful login or by startFromData.
     */
    public void updateHtsPassword(String value) {
        this.loginResponse.getHtsPassword().setValue(value);
    }

    /**
     * Runs once per handler, from the DATA socket's connect. On success it stores afterLoginRcv,
     * which the realtime port sends on connect, marks the step done and completes the login future
     * with loginResponse; a transport error or an error packet fails the login future, which also
     * disconnects the login and data sockets.
     */
    protected void initAfterLogin() {
        if (preparedAfterLogIn.isDoing() || preparedAfterLogIn.isDone()) return;
        preparedAfterLogIn.doing();
        AfterLoginSnd snd = new AfterLoginSnd();
        snd.getLoginId().setValue(loginData.getUsername().toLowerCase());
        // Connection info values go through the two-argument setValue, with the same literals that
        // the plain login branch sets directly.
        if (loginData instanceof DataConnectionInfo) {
            DataConnectionInfo inf = (DataConnectionInfo) loginData;
            snd.getUserType().setValue(inf.getUserType(), 8);
            snd.getErrorType().setValue(inf.getErrorType(), "0");
            snd.getConnectType().setValue(inf.getConnectType(), "I");
            snd.getUserLevel().setValue(inf.getUserLevel(), "0B");
            snd.getReconnectType().setValue(inf.getReconnectType(), "f");
            snd.getOs().setValue(inf.getOs(), "4");
        } else {
            snd.getUserType().setValue(8);
            snd.getErrorType().setValue("0");
            snd.getConnectType().setValue("I");
            snd.getUserLevel().setValue("0B");
            snd.getReconnectType().setValue("f");
            snd.getOs().setValue("4");
        }
        // Branch, name, personal id, agency and department come from loginResponse, whether a real
        // login filled it or startFromData built it.
        snd.getBranchCode1().setValue(loginResponse.getAttachingBranch().getValue());
        snd.getBranchCode2().setValue(loginResponse.getBranch().getValue());
        snd.getUsername().setValue(loginResponse.getHtsName().getValue());
        snd.getPersonalId().setValue(loginResponse.getSocialSecurityNumber().getValue());
        // Falls back to Constant.MediaType when loginData gives no media type; doLogin makes the
        // same choice.
        snd.getMediaType().setValue(loginData.getMediaType() != null ? loginData.getMediaType() : Constant.MediaType);
        snd.getCompanyCode().setValue(loginData.getSecCode());
        snd.getLangCode().setValue(Constant.Language);
        snd.getAgencyCode().setValue(loginResponse.getAgencyNumber().getValue());
        snd.getDepartmentCode().setValue(loginResponse.getDepartmentNumber().getValue());
        sendMessageFuture(snd, AfterLoginRcv.class, MAX_TIMEOUT)
                .handle((packet, err) -> {
                    if (err != null) {
                        throwResponse(new GeneralException().source(err), LOGIN_REQUEST_KEY);
                        return null;
                    }
                    if (packet.isError()) {
                        throwResponse(new HtsErrorException(packet), LOGIN_REQUEST_KEY);
                        return null;
                    }
                    afterLoginRcv = packet;
                    preparedAfterLogIn.done();
                    callbackResponse(loginResponse, LOGIN_REQUEST_KEY);
                    return null;
                });
    }

    protected CompletableFuture<VerifyOtpRcv> setOtp() {
        VerifyOtpSnd verifyOtpReq = new VerifyOtpSnd();
        verifyOtpReq.getProcessSeparator().setValue("I");
        verifyOtpReq.getDataSeparator().setValue("4");
        verifyOtpReq.getData().setValue(loginData.getUsername().toLowerCase());
        return sendMessageFuture(verifyOtpReq, VerifyOtpRcv.class);
    }

    /**
     * A null ip is sent as 127.0.0.1. Error code 0 stores the response and then either opens the
     * data socket at once, when isNotSendOtp is set, or first sends an OTP check and opens it only
     * if the reply's process separator is "I"; any other code fails the login future.
     */
    protected void doLogin(String username, String password, String ip) {
        LogInSnd logInSnd = new LogInSnd();
        logInSnd.getUserId().setValue(username.toLowerCase());
        logInSnd.getPcIP().setValue(ip == null ? "127.0.0.1" : ip);
        logInSnd.getPassword().setValue(password);
        logInSnd.getMaeChe().setValue(loginData.getMediaType() != null ? loginData.getMediaType() : Constant.MediaType);
        logInSnd.getVnSec().setValue(loginData.getSecCode());
        sendMessageFuture(logInSnd, LogInRcv.class)
                .handle((logInRcv, err) -> {
                    if (err != null) {
                        throwResponse(new GeneralException().source(err), LOGIN_REQUEST_KEY);
                        return null;
                    }
                    byte errorCode = logInRcv.getErrorCode().getValue();
                    if (errorCode == 0) {
                        loginResponse = logInRcv;
                        log.info("{} login success: {}", connectionId, username);
                        if (loginData.isNotSendOtp()) {
                            verifyOtpState.done();
                            try {
                                // If the data socket cannot start, the login future fails with the
                                // login response's error and the whole session is disconnected.
                                createDataConnection();
                            } catch (IOException e) {
                                log.info("{} login err: {}", connectionId, username);
                                throwResponse(new HtsErrorException(logInRcv), LOGIN_REQUEST_KEY);
                                disconnected(null, e);
                            }
                        } else
                            setOtp().handle((otpRcv, errOtp) -> {
                                if (errOtp != null) {
                                    throwResponse(new GeneralException().source(errOtp), LOGIN_REQUEST_KEY);
                                    return null;
                                }
                                if (otpRcv.getProcessSeparator().getValue().equals("I")) {
                                    verifyOtpState.done();
                                    callbackResponse(otpRcv, (int) otpRcv.getRequestKey().getValue());
                                    try {
                                        createDataConnection();
                                    } catch (IOException e) {
                                        log.info("{} login err: {}", connectionId, username);
                                        throwResponse(new HtsErrorException(logInRcv), LOGIN_REQUEST_KEY);
                                        disconnected(null, e);
                                    }
                                } else {
                                    // A reply with a separator other than "I" fails the login
                                    // future with the OTP packet attached.
                                    verifyOtpState.fail();
                                    throwResponse(new GeneralException(), otpRcv, LOGIN_REQUEST_KEY);
                                }
                                return null;
                            });
                    } else {
                        log.info("{} login failed: {}", connectionId, username);
                        throwResponse(new HtsErrorException(logInRcv), LOGIN_REQUEST_KEY);
                    }
                    return null;
                });
    }

    /**
     * Chooses the class map or the request-key map from the packet's own isMapByClass flag.
     */
    public void callbackResponse(Packet response, Integer requestKey) {
        if (response.isMapByClass()) {
            callbackResponseByClass(response);
        } else {
            callbackResponseByRequestKey(response, requestKey);
        }
    }

    public void callbackResponseByClass(Packet response) {
        @SuppressWarnings("unchecked")
        ResultWaiter<Packet> waiter = (ResultWaiter<Packet>) classKeyMap.get(response.getClass());
        if (waiter == null) {
            log.warn("{} don't know where to response {}", connectionId, response);
            return;
        }
        // The waiter is removed before being completed, so each class waiter answers once.
        classKeyMap.remove(response.getClass());
        waiter.response(response);
    }

    public void callbackResponseByRequestKey(Packet response, int requestKey) {
        @SuppressWarnings("unchecked")
        ResultWaiter<Packet> waiter = (ResultWaiter<Packet>) requestKeyMap.get(requestKey);
        if (waiter == null) {
            log.warn("{} don't know where to response {} {}", connectionId, requestKey, response);
            return;
        }
        // A login answer counts as traffic, so checkConnectionDead does not fire right after a
        // login that took long.
        if (requestKey == LOGIN_REQUEST_KEY) {
            this.lastPingPacket = System.currentTimeMillis();
        }
        requestKeyMap.remove(requestKey);
        waiter.response(response);
    }

    /**
     * Same map choice as callbackResponse, but the waiter is failed with the throwable.
     */
    protected void throwResponse(Throwable throwable, Packet packet, int requestKey) {
        if (!packet.isMapByClass()) {
            throwResponse(throwable, requestKey);
        } else {
            ResultWaiter<?> waiter = classKeyMap.get(packet.getClass());
            if (waiter == null) {
                log.warn("{} don't know where to return err {}", connectionId, packet);
                return;
            }
            classKeyMap.remove(packet.getClass());
            waiter.response(throwable);
        }
    }

    protected void throwResponse(Throwable throwable, int requestKey) {
        ResultWaiter<?> waiter = requestKeyMap.get(requestKey);
        if (waiter == null) {
            log.warn("{} don't know where to return err", connectionId, throwable);
            return;
        }
        requestKeyMap.remove(requestKey);
        waiter.response(throwable);
        // Failing the login future also disconnects the login and data sockets, ignoring any error
        // from either.
        if (requestKey == LOGIN_REQUEST_KEY) {
            try {
                login.disconnect();
            } catch (Exception ignored) {
            }
            try {
                if (data != null)
                    data.disconnect();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Every routed packet gets this handler attached first. Auto packets always use REAL_TIME_KEY;
     * error packets fail their waiter with an HtsErrorException; others complete it under their
     * request key.
     */
    protected void processMessage(Packet packet) {
        log.info("{} process {} - {} - {} - {}", connectionId, packet, packet instanceof AutoRcv, packet.isError(), packet.isMapByClass());

        packet.setConnectionHandler(this);

        if (packet instanceof AutoRcv) {
            callbackResponse(packet, REAL_TIME_KEY);
        } else {
            if (packet.isError()) {
                log.warn("{} get error on packet {} - {} - {}", connectionId, packet, packet.getErrCode(), packet.getErrMessage());
                throwResponse(new HtsErrorException(packet), packet, packet.getRequestKey().getValue());
            } else {
                callbackResponse(packet, (int) packet.getRequestKey().getValue());
            }
        }
    }

    /**
     * Port choice example: an auto port of 0 from login, or useDefaultPort set, picks the
     * configured market port; otherwise the auto port from login is used. The socket's events are
     * handled here, separate from the main handler, and subject completes only after the connect
     * succeeds.
     */
    protected void connectRealTimePort(CompletableFuture<Object> subject, Consumer<AutoRcv> consumer) {

        if (realTime != null) return;
        int autoPort = loginResponse.getAutoPort() == null || loginResponse.getAutoPort().getValue() <= 0 || loginData.isUseDefaultPort() ? loginData.getMarketPort() : loginResponse.getAutoPort().getValue();
        log.warn("{} auto Port from login response {}; auto port from conf {}; final auto port {}", connectionId, loginResponse.getAutoPort().getValue(), loginData.getMarketPort(), autoPort);
        realTime = new SocketClient(connectionId, SocketClient.Type.REALTIME, selector, loginData.getHost(), autoPort, new SocketClient.Event() {
            @Override
            public void connected(SocketClient socketClient, boolean success) {
                // A failed connect fails subject and sends nothing. On connect, afterLoginRcv goes
                // out on the realtime socket, then command 1 type 0 goes out on the data socket,
                // before subject and consumer are signalled.
                if (!success) {
                    subject.completeExceptionally(new GeneralException());
                    return;
                }
                realTime.sendMessage(afterLoginRcv);
                AutoControlCommand connectCommand = new AutoControlCommand(12);
                connectCommand.getCommand().setValue(1);
                connectCommand.getType().setValue(0);
                data.sendMessage(connectCommand);
                subject.complete(null);
                consumer.accept(null);
            }

            @Override
            public void receive(SocketClient socketClient, Packet header, ByteBuffer byteBuffer) {
                // A frame without a body is ignored.
                if (byteBuffer == null) return;
                log.trace("{} receive header {}", socketClient.getId(), header);
                try {
                    Packet packet = Packet.getPacket(header);
                    if (packet instanceof AutoRcv) {
                        try {
                            byteBuffer.rewind();
                            packet.decode(byteBuffer);
                            // The consumer receives each decoded packet before the leftover-byte
                            // check, which only logs.
                            consumer.accept((AutoRcv) packet);
                            if (byteBuffer.position() < byteBuffer.limit() - 1)
                                log.warn("{} some bytes are not decoded {} {} {} {}", socketClient.getId(), packet, byteBuffer.limit(), byteBuffer.position(), byteBuffer.array());
                        } catch (BufferUnderflowException | BufferOverflowException e) {
                            log.error("{} fail to decode {} {}", socketClient.getId(), packet.getClass(), header);
                        }
                    } else {
                        log.error("{} found packet from auto port, but not auto class {}", socketClient.getId(), header);
                    }
                } catch (ClassNotFoundException e) {
                    log.error("{} cannot find correct receive class for header {}", socketClient.getId(), header, e);
                } catch (Exception e) {
                    log.error("{} fail to handle packet {} -- {}", socketClient.getId(), header, byteBuffer.array(), e);
                }
            }

            // Closing the realtime socket is logged; it takes the session down only when
            // closeConnectionWhenRealTimeClose is true.
            @Override
            public void disconnected(SocketClient socketClient, Throwable error) {
                log.error("{} disconnect real time port", socketClient.getId());
                if (closeConnectionWhenRealTimeClose)
                    BaseHtsConnectionHandler.this.disconnected(socketClient, error);
            }
        });
        // The realtime socket checks frames with the validations that AutoRcv supplies.
        realTime.setPacketValidations(AutoRcv.getPacketValidations());
        try {
            realTime.start();
        } catch (IOException e) {
            subject.completeExceptionally(new GeneralException().source(e));
        }
    }

    /**
     * Sends the first auto command, value 1, on the current main socket without waiting for a
     * reply, then opens the realtime port; the returned future completes when that port connects,
     * or fails if it cannot.
     */
    public CompletableFuture<Object> connectRealTime(boolean closeConnectionWhenSocketDie, Consumer<AutoRcv> consumer) {
        this.closeConnectionWhenRealTimeClose = closeConnectionWhenSocketDie;
        AutoControlCommand autoControlCommand = AutoControlCommand.create();
        autoControlCommand.getCommand().setValue(1);
        CompletableFuture<Object> subject = new CompletableFuture<>();
        sendMessageNoResponse(autoControlCommand);
        connectRealTimePort(subject, consumer);
        return subject;
    }

    protected void createDataConnection() throws IOException {
        int netPort = loginResponse.getNetPort().getValue();
        // Example: a net port of 0 in the login response, or useDefaultPort set, falls back to the
        // configured data port.
        if (netPort <= 0 || loginData.isUseDefaultPort()) netPort = loginData.getDataPort();
        // data is assigned before start, so sends switch to it at once.
        data = new SocketClient(connectionId, SocketClient.Type.DATA, selector, loginData.getHost(), netPort, this);
        data.start();
    }

    /**
     * Sends the codes in batches of at most 10 per packet.
     */
    public void subscribeStockUpdate(List<String> stockCodes) {
        subscribeSpecificAuto(stockCodes, StockAutoItem.class);
    }

    public void subscribeBidOffer(List<String> stockCodes) {
        subscribeSpecificAuto(stockCodes, BidOfferAutoItem.class);
    }

    public void subscribeDealNotice(List<String> stockCodes) {
        subscribeSpecificAuto(stockCodes, DealNoticeAutoItem.class);
    }

    public void subscribeIndexUpdate(List<String> indexCodes) {
        subscribeSpecificAuto(indexCodes, IndexAutoItem.class);
    }

    public void subscribeSpecificAuto(List<String> items, Class<? extends AutoRcv> clazz) {
        subscribeSpecificAuto(items, clazz, 10);
    }

    /**
     * size must be positive, since a size of 0 makes the first modulo throw ArithmeticException.
     */
    public void subscribeSpecificAuto(List<String> items, Class<? extends AutoRcv> clazz, int size) {
        // Each batch gets a freshly built command with value 3 from the supplier.
        splitAndSendSysCommand(items, () -> {
            AutoControlCommand autoControlCommand = AutoControlCommand.create(clazz);
            autoControlCommand.getCommand().setValue(3);
            return autoControlCommand;
        }, size);
    }

    /**
     * Puts every item into one packet; an empty list still sends a packet with no items.
     */
    public void subscribeAllItems(List<String> items, Class<? extends AutoRcv> clazz) {
        AutoControlCommand autoControlCommand = AutoControlCommand.create(clazz);
        autoControlCommand.getCommand().setValue(3);
        items.forEach(it -> autoControlCommand.getItems().addAndGet().setValue(it));
        sendMessageNoResponse(autoControlCommand);
    }

    /**
     * One packet per item, each with command value 3; an empty list sends nothing.
     */
    public void subscribeSpecificAutoOneByOne(List<String> items, Class<? extends AutoRcv> clazz) {
        sendSysCommandOneByOne(items, () -> {
            AutoControlCommand autoControlCommand = AutoControlCommand.create(clazz);
            autoControlCommand.getCommand().setValue(3);
            return autoControlCommand;
        });
    }

    /**
     * Same one-per-item sending as subscribeSpecificAutoOneByOne, with command value 4.
     */
    public void unsubscribeSpecificAuto(List<String> items, Class<? extends AutoRcv> clazz) {
        sendSysCommandOneByOne(items, () -> {
            AutoControlCommand autoControlCommand = AutoControlCommand.create(clazz);
            autoControlCommand.getCommand().setValue(4);
            return autoControlCommand;
        });
    }

    private void sendSysCommandOneByOne(List<String> items, Supplier<AutoControlCommand> initFunc) {
        AutoControlCommand autoControlCommand = initFunc.get();
        // A new command is built after each send so a packet that has been sent is never refilled;
        // the one built after the last item is left unused.
        for (String item : items) {
            autoControlCommand.getItems().addAndGet().setValue(item);
            sendMessageNoResponse(autoControlCommand);
            autoControlCommand = initFunc.get();
        }
    }

    private void splitAndSendSysCommand(List<String> items, Supplier<AutoControlCommand> initFunc, int size) {
        AutoControlCommand autoControlCommand = initFunc.get();
        // Example with 23 items and size 10: packets go out after items 10 and 20, and the last 3
        // are sent after the loop.
        for (int i = 0; i < items.size(); i++) {
            autoControlCommand.getItems().addAndGet().setValue(items.get(i));
            if ((i + 1) % size == 0) {
                sendMessageNoResponse(autoControlCommand);
                autoControlCommand = initFunc.get();
            }
        }
        // Sends the remainder; an empty list, or a count that divides evenly, sends nothing more.
        if (!autoControlCommand.getItems().isEmpty()) sendMessageNoResponse(autoControlCommand);
    }

    /**
     * Accepts either the plain value matching the stored checksum, or a value that
     * EncryptUtils.encryptPassword, keyed by the checksum, turns into that checksum.
     */
    public boolean checksumPassword(String passwordChecksum, String password) {
        if (password.equals(passwordChecksum)) return true;
        String encryptPassword = EncryptUtils.encryptPassword(passwordChecksum, password);
        return encryptPassword.equals(passwordChecksum);
    }

    /**
     * Compares against the OTP value from loginResponse, so it needs a completed login.
     */
    public boolean checkOtp(String otp) {
        return checksumPassword(loginResponse.getOtpPassword().getValue(), otp);
    }

    /**
     * Callbacks run in the order they were added, each getting the disconnect error, which may be
     * null.
     */
    public void subscribeDisconnectEvent(Consumer<Throwable> callback) {
        disconnectEvents.add(callback);
    }

    /**
     * Removes the first callback equal to the given one.
     */
    public void unSubscribeDisconnectEvent(Consumer<Throwable> callback) {
        disconnectEvents.remove(callback);
    }
}
