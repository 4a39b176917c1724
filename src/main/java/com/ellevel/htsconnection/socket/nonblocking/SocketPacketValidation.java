/*
 * Describes one accepted kind of packet through optional criteria: a length predicate, an exact
 * length, a process id and a service id. check tests a decoded header, as SocketClient does before
 * handing a packet on. The two matchPacket methods test raw bytes at an offset, where the length
 * is a big-endian int at 0, the process id a short at 4 and the service id a short at 6. A
 * criterion left null is not checked, so a new instance accepts every packet.
 */
package com.ellevel.htsconnection.socket.nonblocking;

import com.ellevel.htsconnection.socket.message.Packet;

import java.nio.ByteBuffer;
import java.util.function.Function;

public class SocketPacketValidation {

    private Function<Integer, Boolean> packetLengthVerification;

    /**
     * Each criterion that has been set is kept both as a value, for check and the ByteBuffer
     * match, and as big-endian bytes, for the byte-array match.
     */
    private Integer extractPacketLength;
    private Integer processId;
    private Integer serviceId;

    private byte[] extractPacketLengthInBytes;
    private byte[] processIdInBytes;
    private byte[] serviceIdInBytes;

    public SocketPacketValidation() {

    }

    public void setExtractPacketLength(int extractPacketLength) {
        this.extractPacketLength = extractPacketLength;
        extractPacketLengthInBytes = ByteBuffer.allocate(4).putInt(extractPacketLength).array();
    }

    public void setProcessId(int processId) {
        this.processId = processId;
        // The cast keeps only the low 16 bits in the byte form, so 65537 is stored as bytes 00 01.
        processIdInBytes = ByteBuffer.allocate(2).putShort((short) processId).array();
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
        serviceIdInBytes = ByteBuffer.allocate(2).putShort((short) serviceId).array();
    }

    /**
     * Returns false at the first criterion that fails, and true when every criterion that has been
     * set holds.
     */
    public boolean check(int packetLength, Packet header) {
        if (packetLengthVerification != null && ! packetLengthVerification.apply(packetLength) ) return false;
        if (extractPacketLength != null && packetLength != extractPacketLength) return false;
        if (processId != null && header.getProcessID().getValue() != processId) return false;
        if (serviceId != null &&  header.getServiceID().getValue() != serviceId) return false;
        return true;
    }

    /**
     * Returns the length read at startIndex when every criterion that has been set holds, and 0
     * otherwise. The array must hold at least startIndex + 4 bytes, and startIndex + 8 when ids
     * are set, or an index exception follows.
     */
    public int matchPacket(byte[] bytes, int startIndex) {
        if (null != packetLengthVerification) {
            int packetLength = calPacketLength(bytes, startIndex);
            if (! packetLengthVerification.apply(packetLength) ) return 0;
        }

        // Comparing the four stored bytes one by one gives the same result as comparing the
        // big-endian int.
        if (null != extractPacketLength && !(bytes[startIndex] == extractPacketLengthInBytes[0]
                                       && bytes[startIndex+1] == extractPacketLengthInBytes[1]
                                       && bytes[startIndex+2] == extractPacketLengthInBytes[2]
                                       && bytes[startIndex+3] == extractPacketLengthInBytes[3])) {
            return 0;
        }
        if (null != processId && !(bytes[startIndex+4] == processIdInBytes[0]
                && bytes[startIndex + 5] == processIdInBytes[1])) {
            return 0;
        }
        if (null != serviceId && !(bytes[startIndex+6] == serviceIdInBytes[0]
                && bytes[startIndex + 7] == serviceIdInBytes[1])) {
            return 0;
        }
        return calPacketLength(bytes, startIndex);

    }

    /**
     * Reads the length and both ids with absolute gets, so the buffer's position is unchanged. It
     * returns them in a MatchResult when every criterion that has been set holds, and null
     * otherwise; the buffer's own byte order applies.
     */
    public MatchResult matchPacket(ByteBuffer byteBuffer, int startIndex) {
        int packetLength = calPacketLength(byteBuffer, startIndex);
        short processId = byteBuffer.getShort(startIndex+4);
        short serviceId = byteBuffer.getShort(startIndex+6);
        if (null != packetLengthVerification) {
            if (! packetLengthVerification.apply(packetLength) ) return null;
        }

        if (null != extractPacketLength && packetLength != extractPacketLength) {
            return null;
        }
        // The short read is widened to int for this comparison, so an id set to 40000 never
        // matches here (it reads as -25536), while the byte-array match accepts it through its low
        // 16 bits.
        if (null != this.processId && processId != this.processId) {
            return null;
        }
        if (null != this.serviceId && serviceId != this.serviceId) {
            return null;
        }
        return new MatchResult(packetLength, processId, serviceId);

    }

    private int calPacketLength(byte[] bytes, int startIndex) {
        return ByteBuffer.wrap(bytes).getInt(startIndex);
    }

    private int calPacketLength(ByteBuffer bytesBuffer, int startIndex) {
        return bytesBuffer.getInt(startIndex);
    }

    public void setPacketLengthVerification(Function<Integer, Boolean> packetLengthVerification) {
        this.packetLengthVerification = packetLengthVerification;
    }

    /**
     * Values found at a matched offset, in package-private fields that code in this package reads
     * directly.
     */
    class MatchResult {
        int length;
        short processId;
        short serviceId;

        public MatchResult(int length, short processId, short serviceId) {
            this.length = length;
            this.processId = processId;
            this.serviceId = serviceId;
        }


    }


}
