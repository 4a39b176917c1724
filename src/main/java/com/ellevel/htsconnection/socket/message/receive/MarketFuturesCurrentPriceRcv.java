/*
 * Decodes one received message from a ByteBuffer into a fixed set of typed holders for price,
 * volume, order-book, foreign-trading and contract-date values, then exposes each holder through a
 * getter. A static method hands this class's constructor to DSO's register method so instances can
 * be built through that registry. decode lets DSO read its own part of the buffer first, then
 * passes every holder, in declaration order, to the inherited multi-field decode helper. The
 * holders are created once and never reassigned, so a getter returns the same object before and
 * after decoding, and its values mean something only once decode has run.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.DSO;
import com.ellevel.htsconnection.socket.message.type.FmArray;
import com.ellevel.htsconnection.socket.message.type.FmDouble;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmShort;
import com.ellevel.htsconnection.socket.message.type.FmString;
import com.ellevel.htsconnection.socket.message.type.FmTFloat;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds equals, hashCode and toString from DSO's versions plus every field below, so two
 * messages compare equal only when their base parts and all holder objects compare equal by the
 * holders' own equals.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MarketFuturesCurrentPriceRcv extends DSO {

    /**
     * Every field starts as a fresh holder instead of null, so decode can fill any of them and a
     * getter called before decoding still returns an object rather than null.
     */
    private FmString stockCode = new FmString();
    /**
     * Only stockName, industry and rights set UTF-8 explicitly; every other string holder keeps
     * whatever charset FmString uses by default, so text in those fields is read differently from
     * these three.
     */
    private FmString stockName = new FmString().charset(StandardCharsets.UTF_8);
    private FmString time = new FmString();
    private FmTFloat ceilingPrice = new FmTFloat();
    private FmTFloat floorPrice = new FmTFloat();
    private FmFloat referencePrice = new FmFloat();
    private FmTFloat averagePrice = new FmTFloat();
    private FmTFloat open = new FmTFloat();
    private FmTFloat high = new FmTFloat();
    private FmString highTime = new FmString();
    private FmTFloat low = new FmTFloat();
    private FmString lowTime = new FmString();
    private FmTFloat last = new FmTFloat();
    private FmTFloat change = new FmTFloat();
    private FmFloat rate = new FmFloat();
    private FmUInt tradingVolume = new FmUInt();
    private FmUInt ptVolume = new FmUInt();
    private FmUInt totalTradingVolume = new FmUInt();
    private FmUInt priorVolume = new FmUInt();
    private FmFloat turnoverRate = new FmFloat();
    private FmUInt tradingValue = new FmUInt();
    private FmUInt ptTradingValue = new FmUInt();
    private FmUInt totalTradingValue = new FmUInt();
    /**
     * parValue is the only short holder and listedQuantity the only double holder; each value is
     * read by its own holder type, so changing a field's type changes how that part of the buffer
     * is interpreted for it and for every field decoded after it.
     */
    private FmShort parValue = new FmShort();
    private FmDouble listedQuantity = new FmDouble();
    private FmUInt foreignerBuyVolume = new FmUInt();
    private FmUInt foreignerSellVolume = new FmUInt();
    private FmUInt foreignerTotalRoom = new FmUInt();
    private FmUInt foreignerCurrentRoom = new FmUInt();
    private FmTFloat projectOpen = new FmTFloat();
    private FmString controlCode = new FmString();
    private FmInt highPrice52Week = new FmInt();
    private FmInt lowPrice52Week = new FmInt();
    /**
     * Each element is created through the item class's constructor reference, and
     * FmArray.SHORT_LENGTH is the length mode handed to the array; because this array sits
     * mid-sequence, its decoded size decides where the following scalar fields begin in the
     * buffer.
     */
    private FmArray<MarketFuturesCurrentPriceHighLowYearItem> highLowYearData = new FmArray<>(
            MarketFuturesCurrentPriceHighLowYearItem::new,
            FmArray.SHORT_LENGTH
    );
    /**
     * bidPrice and offerPrice sit between the two arrays in the decode list, so they are read only
     * after highLowYearData has consumed all of its elements.
     */
    private FmTFloat bidPrice = new FmTFloat();
    private FmTFloat offerPrice = new FmTFloat();
    /**
     * Same construction as highLowYearData but with the bid/offer item type; the totals that
     * follow are decoded after every element of this array.
     */
    private FmArray<MarketFuturesCurrentPriceBidOfferItem> bidOfferData = new FmArray<>(
            MarketFuturesCurrentPriceBidOfferItem::new,
            FmArray.SHORT_LENGTH
    );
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
    /**
     * industry and rights, like stockName, override the default charset with UTF-8.
     */
    private FmString industry = new FmString().charset(StandardCharsets.UTF_8);
    private FmString rights = new FmString().charset(StandardCharsets.UTF_8);
    private FmString baseCode = new FmString();
    private FmInt openInterest = new FmInt();
    private FmInt openInterestChange = new FmInt();
    private FmUInt normalForeignerBuyVolume = new FmUInt();
    private FmUInt normalForeignerBuyValue = new FmUInt();
    private FmUInt normalForeignerSellVolume = new FmUInt();
    private FmUInt normalForeignerSellValue = new FmUInt();
    private FmUInt ptForeignerTotalBuyVolume = new FmUInt();
    private FmUInt ptForeignerTotalBuyValue = new FmUInt();
    private FmUInt ptForeignerTotalSellVolume = new FmUInt();
    private FmUInt ptForeignerTotalSellValue = new FmUInt();
    /**
     * These three dates are int holders, while startDate and endDate at the end are string
     * holders; each is read in its own format, so the two groups are not interchangeable.
     */
    private FmInt firstTradingDate = new FmInt();
    private FmInt endTradingDate = new FmInt();
    private FmInt remainDate = new FmInt();
    private FmFloat theoryPrice = new FmFloat();
    private FmFloat basis = new FmFloat();
    private FmFloat theoryBasis = new FmFloat();
    private FmFloat marketBasis = new FmFloat();
    private FmFloat disparate = new FmFloat();
    private FmFloat disparateRate = new FmFloat();
    private FmString startDate = new FmString();
    private FmString endDate = new FmString();

    /**
     * Passes a constructor reference, so the registry can make a new instance per message instead
     * of sharing one; the two numbers are handed to register unchanged. This class never calls the
     * method itself, so registration happens only when other code invokes it.
     */
    public static void doRegisterClass() {
        register(MarketFuturesCurrentPriceRcv::new, 360, 10);
    }

    /**
     * Overrides DSO's decode so one call fills both the inherited part and every field of this
     * class.
     */
    @Override
    public void decode(ByteBuffer byteBuffer) {
        // A ByteBuffer's relative reads advance its position, so running the base decode first
        // leaves the position just past DSO's part, where stockCode is expected to start.
        super.decode(byteBuffer);
        // The argument list repeats the field declarations in the same order, and that order is
        // the sequence in which holders are filled from the buffer. When adding, removing or
        // moving a field, change both lists together, or every later field will be read from the
        // wrong position.
        decode(byteBuffer,
                this.stockCode,
                this.stockName,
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
                this.rights,
                this.baseCode,
                this.openInterest,
                this.openInterestChange,
                this.normalForeignerBuyVolume,
                this.normalForeignerBuyValue,
                this.normalForeignerSellVolume,
                this.normalForeignerSellValue,
                this.ptForeignerTotalBuyVolume,
                this.ptForeignerTotalBuyValue,
                this.ptForeignerTotalSellVolume,
                this.ptForeignerTotalSellValue,
                this.firstTradingDate,
                this.endTradingDate,
                this.remainDate,
                this.theoryPrice,
                this.basis,
                this.theoryBasis,
                this.marketBasis,
                this.disparate,
                this.disparateRate,
                this.startDate,
                this.endDate
        );
    }

    /**
     * Returns the holder object itself rather than a copy, so a caller sees the values from the
     * latest decode and any change it makes through the holder shows up in this message.
     */
    public FmString getStockCode() {
        return stockCode;
    }

    public FmString getStockName() {
        return stockName;
    }

    public FmString getTime() {
        return time;
    }

    public FmTFloat getCeilingPrice() {
        return ceilingPrice;
    }

    public FmTFloat getFloorPrice() {
        return floorPrice;
    }

    public FmFloat getReferencePrice() {
        return referencePrice;
    }

    public FmTFloat getAveragePrice() {
        return averagePrice;
    }

    public FmTFloat getOpen() {
        return open;
    }

    public FmTFloat getHigh() {
        return high;
    }

    public FmString getHighTime() {
        return highTime;
    }

    public FmTFloat getLow() {
        return low;
    }

    public FmString getLowTime() {
        return lowTime;
    }

    public FmTFloat getLast() {
        return last;
    }

    public FmTFloat getChange() {
        return change;
    }

    public FmFloat getRate() {
        return rate;
    }

    public FmUInt getTradingVolume() {
        return tradingVolume;
    }

    public FmUInt getPtVolume() {
        return ptVolume;
    }

    public FmUInt getTotalTradingVolume() {
        return totalTradingVolume;
    }

    public FmUInt getPriorVolume() {
        return priorVolume;
    }

    public FmFloat getTurnoverRate() {
        return turnoverRate;
    }

    public FmUInt getTradingValue() {
        return tradingValue;
    }

    public FmUInt getPtTradingValue() {
        return ptTradingValue;
    }

    public FmUInt getTotalTradingValue() {
        return totalTradingValue;
    }

    public FmShort getParValue() {
        return parValue;
    }

    public FmDouble getListedQuantity() {
        return listedQuantity;
    }

    public FmUInt getForeignerBuyVolume() {
        return foreignerBuyVolume;
    }

    public FmUInt getForeignerSellVolume() {
        return foreignerSellVolume;
    }

    public FmUInt getForeignerTotalRoom() {
        return foreignerTotalRoom;
    }

    public FmUInt getForeignerCurrentRoom() {
        return foreignerCurrentRoom;
    }

    public FmTFloat getProjectOpen() {
        return projectOpen;
    }

    public FmString getControlCode() {
        return controlCode;
    }

    public FmInt getHighPrice52Week() {
        return highPrice52Week;
    }

    public FmInt getLowPrice52Week() {
        return lowPrice52Week;
    }

    /**
     * Returns the live array holder; its elements exist only after decode has read them.
     */
    public FmArray<MarketFuturesCurrentPriceHighLowYearItem> getHighLowYearData() {
        return highLowYearData;
    }

    public FmTFloat getBidPrice() {
        return bidPrice;
    }

    public FmTFloat getOfferPrice() {
        return offerPrice;
    }

    /**
     * Returns the live bid/offer array holder, which holds no decoded elements until decode has
     * run.
     */
    public FmArray<MarketFuturesCurrentPriceBidOfferItem> getBidOfferData() {
        return bidOfferData;
    }

    public FmInt getTotalBidVolume() {
        return totalBidVolume;
    }

    public FmInt getTotalOfferVolume() {
        return totalOfferVolume;
    }

    public FmInt getChangeOfTotalBidVolume() {
        return changeOfTotalBidVolume;
    }

    public FmInt getChangeOfTotalOfferVolume() {
        return changeOfTotalOfferVolume;
    }

    public FmInt getDiffBidOffer() {
        return diffBidOffer;
    }

    public FmUInt getAccumulateBidVolume() {
        return accumulateBidVolume;
    }

    public FmUInt getAccumulateBidCount() {
        return accumulateBidCount;
    }

    public FmUInt getAccumulateOfferVolume() {
        return accumulateOfferVolume;
    }

    public FmUInt getAccumulateOfferCount() {
        return accumulateOfferCount;
    }

    public FmString getMarketName() {
        return marketName;
    }

    public FmString getIndustry() {
        return industry;
    }

    public FmString getRights() {
        return rights;
    }

    public FmString getBaseCode() {
        return baseCode;
    }

    public FmInt getOpenInterest() {
        return openInterest;
    }

    public FmInt getOpenInterestChange() {
        return openInterestChange;
    }

    public FmUInt getNormalForeignerBuyVolume() {
        return normalForeignerBuyVolume;
    }

    public FmUInt getNormalForeignerBuyValue() {
        return normalForeignerBuyValue;
    }

    public FmUInt getNormalForeignerSellVolume() {
        return normalForeignerSellVolume;
    }

    public FmUInt getNormalForeignerSellValue() {
        return normalForeignerSellValue;
    }

    public FmUInt getPtForeignerTotalBuyVolume() {
        return ptForeignerTotalBuyVolume;
    }

    public FmUInt getPtForeignerTotalBuyValue() {
        return ptForeignerTotalBuyValue;
    }

    public FmUInt getPtForeignerTotalSellVolume() {
        return ptForeignerTotalSellVolume;
    }

    public FmUInt getPtForeignerTotalSellValue() {
        return ptForeignerTotalSellValue;
    }

    public FmInt getFirstTradingDate() {
        return firstTradingDate;
    }

    public FmInt getEndTradingDate() {
        return endTradingDate;
    }

    public FmInt getRemainDate() {
        return remainDate;
    }

    public FmFloat getTheoryPrice() {
        return theoryPrice;
    }

    public FmFloat getBasis() {
        return basis;
    }

    public FmFloat getTheoryBasis() {
        return theoryBasis;
    }

    public FmFloat getMarketBasis() {
        return marketBasis;
    }

    public FmFloat getDisparate() {
        return disparate;
    }

    public FmFloat getDisparateRate() {
        return disparateRate;
    }

    public FmString getStartDate() {
        return startDate;
    }

    /**
     * endDate is the last field decoded, so it holds a meaningful value only if decode read the
     * whole sequence up to the end.
     */
    public FmString getEndDate() {
        return endDate;
    }
}
