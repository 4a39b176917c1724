/*
 * Decodes one received market message carrying a stock's current price snapshot into typed field
 * holders. Each field is a preallocated Fm holder. A static registration call ties a factory for
 * this class to two numeric values through the base class. On decode, the base class first reads
 * its own part of the buffer. Then every holder is passed, in one fixed list, to the inherited
 * multi-field decode.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmShort;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTInt;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok generates a getter for each holder and no setters, so callers read values through the
 * holders that decode fills in place. Equality, hash and string form also include the base class's
 * state.
 */
@Getter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MarketStockCurrentPriceRcv extends DSO {

    /**
     * Every holder is created at construction so decode can fill it without null checks.
     * Declaration order mirrors the decode list below. A new field must also be added to that
     * list, or it keeps its freshly constructed value.
     */
    private FmString stockCode = new FmString();
    /**
     * Only stockName, industry and rights are set to UTF-8. All other strings keep FmString's
     * default charset.
     */
    private FmString stockName = new FmString().charset(StandardCharsets.UTF_8);
    private FmString time = new FmString();

    private FmTInt ceilingPrice = new FmTInt();
    private FmTInt floorPrice = new FmTInt();
    private FmInt referencePrice = new FmInt();
    private FmTInt averagePrice = new FmTInt();
    private FmTInt open = new FmTInt();
    private FmTInt high = new FmTInt();
    private FmString highTime = new FmString();
    private FmTInt low = new FmTInt();
    private FmString lowTime = new FmString();
    private FmTInt last = new FmTInt();
    private FmTInt change = new FmTInt();
    private FmFloat rate = new FmFloat();

    private FmUInt tradingVolume = new FmUInt();
    private FmUInt ptVolume = new FmUInt();
    private FmUInt totalTradingVolume = new FmUInt();
    private FmUInt priorVolume = new FmUInt();
    private FmFloat turnoverRate = new FmFloat();

    private FmUInt tradingValue = new FmUInt();
    private FmUInt ptTradingValue = new FmUInt();
    private FmUInt totalTradingValue = new FmUInt();
    private FmShort parValue = new FmShort();
    private FmDouble listedQuantity = new FmDouble();

    private FmUInt foreignerBuyVolume = new FmUInt();
    private FmUInt foreignerSellVolume = new FmUInt();
    private FmUInt foreignerTotalRoom = new FmUInt();
    private FmUInt foreignerCurrentRoom = new FmUInt();

    private FmTInt projectOpen = new FmTInt();
    private FmString controlCode = new FmString();
    private FmInt highPrice52Week = new FmInt();
    private FmInt lowPrice52Week = new FmInt();
    /**
     * Each element is built by the item class's constructor reference. The FmArray.SHORT_LENGTH
     * setting is passed to the array, and bidOfferData below uses the same setting.
     */
    private FmArray<MarketStockCurrentPriceHighLowYearItem> highLowYearData = new FmArray<MarketStockCurrentPriceHighLowYearItem>(MarketStockCurrentPriceHighLowYearItem::new, FmArray.SHORT_LENGTH);

    private FmTInt bidPrice = new FmTInt();
    private FmTInt offerPrice = new FmTInt();
    private FmArray<MarketStockCurrentPriceBidOfferItem> bidOfferData = new FmArray<MarketStockCurrentPriceBidOfferItem>(MarketStockCurrentPriceBidOfferItem::new, FmArray.SHORT_LENGTH);

    private FmInt totalBidVolume = new FmInt();
    private FmInt totalOfferVolume = new FmInt();
    private FmInt changeOfTotalBidVolume = new FmInt();
    private FmInt changeOfTotalOfferVolume = new FmInt();
    private FmInt diffBidOffer = new FmInt();
    private FmUInt accumulateBidVolume = new FmUInt();
    private FmUInt accumulateBidCount = new FmUInt();
    private FmUInt accumulateOfferVolume = new FmUInt();
    private FmUInt accumulateOfferCount = new FmUInt();

    private FmString marketName = new FmString();
    private FmString industry = new FmString().charset(StandardCharsets.UTF_8);
    private FmString rights = new FmString().charset(StandardCharsets.UTF_8);

    /**
     * Must run before a message of this kind can be created through the base class's registry,
     * since the factory is only known after this call.
     */
    public static void doRegisterClass() {
        // The two numbers are passed as they stand to the base class's register together with the
        // no-argument constructor.
        register(MarketStockCurrentPriceRcv::new, 301, 10);
    }

    @Override
    public void decode(ByteBuffer byteBuffer) {
        // The base part is decoded first on the same buffer, so the fields below start wherever it
        // leaves the buffer's position.
        super.decode(byteBuffer);
        // The argument order sets the order in which holders receive the buffer. Reordering,
        // dropping or duplicating an entry changes which bytes each holder gets, and every later
        // field shifts with it.
        this.decode(byteBuffer,
                this.stockCode, this.stockName,
                this.time,
                this.ceilingPrice,
                this.floorPrice,
                this.referencePrice,
                this.averagePrice,
                this.open,
                this.high,
                this.highTime,
                this.low,
                this.lowTime,
                this.last,
                this.change,
                this.rate,
                this.tradingVolume,
                this.ptVolume,
                this.totalTradingVolume,
                this.priorVolume,
                this.turnoverRate,
                this.tradingValue,
                this.ptTradingValue,
                this.totalTradingValue,
                this.parValue,
                this.listedQuantity,
                this.foreignerBuyVolume,
                this.foreignerSellVolume,
                this.foreignerTotalRoom,
                this.foreignerCurrentRoom,
                this.projectOpen,
                this.controlCode,
                this.highPrice52Week,
                this.lowPrice52Week,
                this.highLowYearData,
                this.bidPrice,
                this.offerPrice,
                this.bidOfferData,
                this.totalBidVolume,
                this.totalOfferVolume,
                this.changeOfTotalBidVolume,
                this.changeOfTotalOfferVolume,
                this.diffBidOffer,
                this.accumulateBidVolume,
                this.accumulateBidCount,
                this.accumulateOfferVolume,
                this.accumulateOfferCount,
                this.marketName,
                this.industry,
                this.rights
        );
    }
}
