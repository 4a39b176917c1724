/*
 * Holds one record of 31 typed fields and fills them from a ByteBuffer through the decode helper
 * inherited from AutoRcv. doRegisterClass ties the class into AutoRcv's registry and is called
 * from GeneratedClassRegistration.register. Each field object is created once with its instance,
 * and decode refills those same objects. Every getter hands out the live object rather than a
 * copy. The field declarations, the decode call, equals, hashCode and toString all list the fields
 * in the same order, so a field added or removed must be changed in all five places together.
 */
package com.ellevel.htsconnection.socket.message.receive;

import com.ellevel.htsconnection.socket.message.AutoRcv;
import com.ellevel.htsconnection.socket.message.type.FmFixedLengthString;
import com.ellevel.htsconnection.socket.message.type.FmFloat;
import com.ellevel.htsconnection.socket.message.type.FmInt;
import com.ellevel.htsconnection.socket.message.type.FmTFloat;
import com.ellevel.htsconnection.socket.message.type.FmUInt;

import java.nio.ByteBuffer;

/**
 * Extends AutoRcv, so it can be passed to AutoRcv.registerClass and can use AutoRcv's decode
 * helper. It declares no constructor, so the field initializers below are all the setup a new
 * instance gets.
 */
public class IndexAutoItem extends AutoRcv {
    /**
     * Each field is assigned only by its initializer and is never reassigned in this class, so
     * none of them is null in the shown code; decode and callers change their contents through the
     * objects themselves. indexCode and time are the only FmFixedLengthString fields, built with 4
     * and 8.
     */
    private FmFixedLengthString indexCode = new FmFixedLengthString(4);
    private FmFixedLengthString time = new FmFixedLengthString(8);
    private FmTFloat open = new FmTFloat();
    private FmTFloat high = new FmTFloat();
    private FmTFloat low = new FmTFloat();
    private FmTFloat last = new FmTFloat();
    private FmFloat change = new FmFloat();
    private FmFloat rate = new FmFloat();
    /**
     * Changing a field's type here also changes what decode receives and what equals and hashCode
     * compare, since all of them reach these same references.
     */
    private FmUInt volume = new FmUInt();
    private FmUInt value = new FmUInt();
    private FmUInt matchVolume = new FmUInt();
    private FmInt ceilingCount = new FmInt();
    private FmInt upCount = new FmInt();
    private FmInt sameCount = new FmInt();
    private FmInt downCount = new FmInt();
    private FmInt floorCount = new FmInt();
    /**
     * The three session groups repeat the main group's last, change, rate, volume and value shapes
     * with the same types in the same order: FmTFloat, FmFloat, FmFloat, FmUInt, FmUInt.
     */
    private FmTFloat session1Last = new FmTFloat();
    private FmFloat session1Change = new FmFloat();
    private FmFloat session1Rate = new FmFloat();
    private FmUInt session1Volume = new FmUInt();
    private FmUInt session1Value = new FmUInt();
    private FmTFloat session2Last = new FmTFloat();
    private FmFloat session2Change = new FmFloat();
    private FmFloat session2Rate = new FmFloat();
    private FmUInt session2Volume = new FmUInt();
    private FmUInt session2Value = new FmUInt();
    private FmTFloat session3Last = new FmTFloat();
    private FmFloat session3Change = new FmFloat();
    private FmFloat session3Rate = new FmFloat();
    private FmUInt session3Volume = new FmUInt();
    private FmUInt session3Value = new FmUInt();

    /**
     * The only caller shown is GeneratedClassRegistration.register. It passes the fixed values 25,
     * 4 and 135 together with this class to AutoRcv.registerClass, so editing any of them changes
     * what is registered for this class.
     */
    public static void doRegisterClass() {
        AutoRcv.registerClass(25, 4, 135, IndexAutoItem.class);
    }

    /**
     * Passes the buffer and all 31 field objects, in declaration order, to the inherited decode.
     * The objects are filled in place, so any reference obtained earlier from a getter shows the
     * new contents. A field left out of this argument list would keep whatever it held before.
     * This call reads the fields directly, not through the getters.
     */
    @Override
    public void decode(ByteBuffer byteBuffer) {
        this.decode(byteBuffer, this.indexCode, this.time, this.open, this.high, this.low, this.last, this.change, this.rate, this.volume, this.value, this.matchVolume, this.ceilingCount, this.upCount, this.sameCount, this.downCount, this.floorCount, this.session1Last, this.session1Change, this.session1Rate, this.session1Volume, this.session1Value, this.session2Last, this.session2Change, this.session2Rate, this.session2Volume, this.session2Value, this.session3Last, this.session3Change, this.session3Rate, this.session3Volume, this.session3Value);
    }

    /**
     * Returns the field object itself, not a copy, so whatever a caller does to it happens to this
     * instance and can alter what equals, hashCode and toString report. Every getter below works
     * the same way.
     */
    public FmFixedLengthString getIndexCode() {
        return this.indexCode;
    }

    public FmFixedLengthString getTime() {
        return this.time;
    }

    public FmTFloat getOpen() {
        return this.open;
    }

    public FmTFloat getHigh() {
        return this.high;
    }

    public FmTFloat getLow() {
        return this.low;
    }

    public FmTFloat getLast() {
        return this.last;
    }

    public FmFloat getChange() {
        return this.change;
    }

    public FmFloat getRate() {
        return this.rate;
    }

    public FmUInt getVolume() {
        return this.volume;
    }

    public FmUInt getValue() {
        return this.value;
    }

    public FmUInt getMatchVolume() {
        return this.matchVolume;
    }

    public FmInt getCeilingCount() {
        return this.ceilingCount;
    }

    public FmInt getUpCount() {
        return this.upCount;
    }

    public FmInt getSameCount() {
        return this.sameCount;
    }

    public FmInt getDownCount() {
        return this.downCount;
    }

    public FmInt getFloorCount() {
        return this.floorCount;
    }

    /**
     * Like the other getters, each session getter hands out the live object. A reference held
     * across a later decode shows the newer record's contents, not those of the record it was
     * first read from.
     */
    public FmTFloat getSession1Last() {
        return this.session1Last;
    }

    public FmFloat getSession1Change() {
        return this.session1Change;
    }

    public FmFloat getSession1Rate() {
        return this.session1Rate;
    }

    public FmUInt getSession1Volume() {
        return this.session1Volume;
    }

    public FmUInt getSession1Value() {
        return this.session1Value;
    }

    public FmTFloat getSession2Last() {
        return this.session2Last;
    }

    public FmFloat getSession2Change() {
        return this.session2Change;
    }

    public FmFloat getSession2Rate() {
        return this.session2Rate;
    }

    public FmUInt getSession2Volume() {
        return this.session2Volume;
    }

    public FmUInt getSession2Value() {
        return this.session2Value;
    }

    public FmTFloat getSession3Last() {
        return this.session3Last;
    }

    public FmFloat getSession3Change() {
        return this.session3Change;
    }

    public FmFloat getSession3Rate() {
        return this.session3Rate;
    }

    public FmUInt getSession3Volume() {
        return this.session3Volume;
    }

    /**
     * session3Value is the last field here and in the decode argument list. A new field placed
     * after it belongs at the end of every field list, so that all of them stay aligned.
     */
    public FmUInt getSession3Value() {
        return this.session3Value;
    }

    /**
     * Compares the 31 fields one after another, in declaration order, and returns false at the
     * first mismatch. Fields inherited from AutoRcv are not compared, since super.equals is never
     * called. Values are read through the getters, so a subclass that overrides a getter changes
     * what is compared here, while decode still works on the fields directly.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal without any field being checked.
        if (o == this) {
            return true;
        } else if (!(o instanceof IndexAutoItem)) {
            return false;
        } else {
            IndexAutoItem other = (IndexAutoItem)o;
            // Asks the other object whether it accepts this one. If a subclass overrides canEqual
            // to accept only its own type, comparing it with a plain IndexAutoItem fails in both
            // directions, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled blocks and the plain if chains below apply one rule. Two nulls
                // count as a match, exactly one null is a mismatch, and otherwise the field's own
                // equals decides. On a match, break leaves the block; otherwise control falls out
                // of it into return false.
                indexCodeMatches: {
                    Object this$indexCode = this.getIndexCode();
                    Object other$indexCode = other.getIndexCode();
                    if (this$indexCode == null) {
                        if (other$indexCode == null) {
                            break indexCodeMatches;
                        }
                    } else if (this$indexCode.equals(other$indexCode)) {
                        break indexCodeMatches;
                    }

                    return false;
                }

                // The same test written without a label: only the mismatch paths return, so a
                // match falls straight through to the next field.
                Object this$time = this.getTime();
                Object other$time = other.getTime();
                if (this$time == null) {
                    if (other$time != null) {
                        return false;
                    }
                } else if (!this$time.equals(other$time)) {
                    return false;
                }

                openMatches: {
                    Object this$open = this.getOpen();
                    Object other$open = other.getOpen();
                    if (this$open == null) {
                        if (other$open == null) {
                            break openMatches;
                        }
                    } else if (this$open.equals(other$open)) {
                        break openMatches;
                    }

                    return false;
                }

                highMatches: {
                    Object this$high = this.getHigh();
                    Object other$high = other.getHigh();
                    if (this$high == null) {
                        if (other$high == null) {
                            break highMatches;
                        }
                    } else if (this$high.equals(other$high)) {
                        break highMatches;
                    }

                    return false;
                }

                Object this$low = this.getLow();
                Object other$low = other.getLow();
                if (this$low == null) {
                    if (other$low != null) {
                        return false;
                    }
                } else if (!this$low.equals(other$low)) {
                    return false;
                }

                lastMatches: {
                    Object this$last = this.getLast();
                    Object other$last = other.getLast();
                    if (this$last == null) {
                        if (other$last == null) {
                            break lastMatches;
                        }
                    } else if (this$last.equals(other$last)) {
                        break lastMatches;
                    }

                    return false;
                }

                changeMatches: {
                    Object this$change = this.getChange();
                    Object other$change = other.getChange();
                    if (this$change == null) {
                        if (other$change == null) {
                            break changeMatches;
                        }
                    } else if (this$change.equals(other$change)) {
                        break changeMatches;
                    }

                    return false;
                }

                // rate, like change, is an FmFloat, so whether two rates match is decided entirely
                // by FmFloat's own equals.
                Object this$rate = this.getRate();
                Object other$rate = other.getRate();
                if (this$rate == null) {
                    if (other$rate != null) {
                        return false;
                    }
                } else if (!this$rate.equals(other$rate)) {
                    return false;
                }

                volumeMatches: {
                    Object this$volume = this.getVolume();
                    Object other$volume = other.getVolume();
                    if (this$volume == null) {
                        if (other$volume == null) {
                            break volumeMatches;
                        }
                    } else if (this$volume.equals(other$volume)) {
                        break volumeMatches;
                    }

                    return false;
                }

                valueMatches: {
                    Object this$value = this.getValue();
                    Object other$value = other.getValue();
                    if (this$value == null) {
                        if (other$value == null) {
                            break valueMatches;
                        }
                    } else if (this$value.equals(other$value)) {
                        break valueMatches;
                    }

                    return false;
                }

                Object this$matchVolume = this.getMatchVolume();
                Object other$matchVolume = other.getMatchVolume();
                if (this$matchVolume == null) {
                    if (other$matchVolume != null) {
                        return false;
                    }
                } else if (!this$matchVolume.equals(other$matchVolume)) {
                    return false;
                }

                // The five counts are compared like every other field. The order of the checks
                // only decides which mismatch ends the comparison first, never the result.
                ceilingCountMatches: {
                    Object this$ceilingCount = this.getCeilingCount();
                    Object other$ceilingCount = other.getCeilingCount();
                    if (this$ceilingCount == null) {
                        if (other$ceilingCount == null) {
                            break ceilingCountMatches;
                        }
                    } else if (this$ceilingCount.equals(other$ceilingCount)) {
                        break ceilingCountMatches;
                    }

                    return false;
                }

                upCountMatches: {
                    Object this$upCount = this.getUpCount();
                    Object other$upCount = other.getUpCount();
                    if (this$upCount == null) {
                        if (other$upCount == null) {
                            break upCountMatches;
                        }
                    } else if (this$upCount.equals(other$upCount)) {
                        break upCountMatches;
                    }

                    return false;
                }

                // Which of the two code shapes a field uses has no effect on the outcome; every
                // field gets the same null-aware check.
                Object this$sameCount = this.getSameCount();
                Object other$sameCount = other.getSameCount();
                if (this$sameCount == null) {
                    if (other$sameCount != null) {
                        return false;
                    }
                } else if (!this$sameCount.equals(other$sameCount)) {
                    return false;
                }

                downCountMatches: {
                    Object this$downCount = this.getDownCount();
                    Object other$downCount = other.getDownCount();
                    if (this$downCount == null) {
                        if (other$downCount == null) {
                            break downCountMatches;
                        }
                    } else if (this$downCount.equals(other$downCount)) {
                        break downCountMatches;
                    }

                    return false;
                }

                floorCountMatches: {
                    Object this$floorCount = this.getFloorCount();
                    Object other$floorCount = other.getFloorCount();
                    if (this$floorCount == null) {
                        if (other$floorCount == null) {
                            break floorCountMatches;
                        }
                    } else if (this$floorCount.equals(other$floorCount)) {
                        break floorCountMatches;
                    }

                    return false;
                }

                // The session groups are compared after floorCount, from session1Last through
                // session3Value. Two items whose main fields all match still differ if any session
                // field differs.
                Object this$session1Last = this.getSession1Last();
                Object other$session1Last = other.getSession1Last();
                if (this$session1Last == null) {
                    if (other$session1Last != null) {
                        return false;
                    }
                } else if (!this$session1Last.equals(other$session1Last)) {
                    return false;
                }

                session1ChangeMatches: {
                    Object this$session1Change = this.getSession1Change();
                    Object other$session1Change = other.getSession1Change();
                    if (this$session1Change == null) {
                        if (other$session1Change == null) {
                            break session1ChangeMatches;
                        }
                    } else if (this$session1Change.equals(other$session1Change)) {
                        break session1ChangeMatches;
                    }

                    return false;
                }

                session1RateMatches: {
                    Object this$session1Rate = this.getSession1Rate();
                    Object other$session1Rate = other.getSession1Rate();
                    if (this$session1Rate == null) {
                        if (other$session1Rate == null) {
                            break session1RateMatches;
                        }
                    } else if (this$session1Rate.equals(other$session1Rate)) {
                        break session1RateMatches;
                    }

                    return false;
                }

                Object this$session1Volume = this.getSession1Volume();
                Object other$session1Volume = other.getSession1Volume();
                if (this$session1Volume == null) {
                    if (other$session1Volume != null) {
                        return false;
                    }
                } else if (!this$session1Volume.equals(other$session1Volume)) {
                    return false;
                }

                session1ValueMatches: {
                    Object this$session1Value = this.getSession1Value();
                    Object other$session1Value = other.getSession1Value();
                    if (this$session1Value == null) {
                        if (other$session1Value == null) {
                            break session1ValueMatches;
                        }
                    } else if (this$session1Value.equals(other$session1Value)) {
                        break session1ValueMatches;
                    }

                    return false;
                }

                session2LastMatches: {
                    Object this$session2Last = this.getSession2Last();
                    Object other$session2Last = other.getSession2Last();
                    if (this$session2Last == null) {
                        if (other$session2Last == null) {
                            break session2LastMatches;
                        }
                    } else if (this$session2Last.equals(other$session2Last)) {
                        break session2LastMatches;
                    }

                    return false;
                }

                Object this$session2Change = this.getSession2Change();
                Object other$session2Change = other.getSession2Change();
                if (this$session2Change == null) {
                    if (other$session2Change != null) {
                        return false;
                    }
                } else if (!this$session2Change.equals(other$session2Change)) {
                    return false;
                }

                session2RateMatches: {
                    Object this$session2Rate = this.getSession2Rate();
                    Object other$session2Rate = other.getSession2Rate();
                    if (this$session2Rate == null) {
                        if (other$session2Rate == null) {
                            break session2RateMatches;
                        }
                    } else if (this$session2Rate.equals(other$session2Rate)) {
                        break session2RateMatches;
                    }

                    return false;
                }

                session2VolumeMatches: {
                    Object this$session2Volume = this.getSession2Volume();
                    Object other$session2Volume = other.getSession2Volume();
                    if (this$session2Volume == null) {
                        if (other$session2Volume == null) {
                            break session2VolumeMatches;
                        }
                    } else if (this$session2Volume.equals(other$session2Volume)) {
                        break session2VolumeMatches;
                    }

                    return false;
                }

                Object this$session2Value = this.getSession2Value();
                Object other$session2Value = other.getSession2Value();
                if (this$session2Value == null) {
                    if (other$session2Value != null) {
                        return false;
                    }
                } else if (!this$session2Value.equals(other$session2Value)) {
                    return false;
                }

                session3LastMatches: {
                    Object this$session3Last = this.getSession3Last();
                    Object other$session3Last = other.getSession3Last();
                    if (this$session3Last == null) {
                        if (other$session3Last == null) {
                            break session3LastMatches;
                        }
                    } else if (this$session3Last.equals(other$session3Last)) {
                        break session3LastMatches;
                    }

                    return false;
                }

                Object this$session3Change = this.getSession3Change();
                Object other$session3Change = other.getSession3Change();
                if (this$session3Change == null) {
                    if (other$session3Change != null) {
                        return false;
                    }
                } else if (!this$session3Change.equals(other$session3Change)) {
                    return false;
                }

                Object this$session3Rate = this.getSession3Rate();
                Object other$session3Rate = other.getSession3Rate();
                if (this$session3Rate == null) {
                    if (other$session3Rate != null) {
                        return false;
                    }
                } else if (!this$session3Rate.equals(other$session3Rate)) {
                    return false;
                }

                Object this$session3Volume = this.getSession3Volume();
                Object other$session3Volume = other.getSession3Volume();
                if (this$session3Volume == null) {
                    if (other$session3Volume != null) {
                        return false;
                    }
                } else if (!this$session3Volume.equals(other$session3Volume)) {
                    return false;
                }

                Object this$session3Value = this.getSession3Value();
                Object other$session3Value = other.getSession3Value();
                if (this$session3Value == null) {
                    if (other$session3Value != null) {
                        return false;
                    }
                } else if (!this$session3Value.equals(other$session3Value)) {
                    return false;
                }

                // Reached only after all 31 fields have matched.
                return true;
            }
        }
    }

    /**
     * Overrides a method of AutoRcv, and equals calls the other object's version, so a subclass
     * can narrow what it accepts. This version accepts any IndexAutoItem, subclasses included.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof IndexAutoItem;
    }

    /**
     * Folds each field's hashCode into result as result * 59 + h, starting from 1 and using 43 for
     * a null field, in the same order as equals. Equal items therefore give equal hashes, provided
     * the field types keep their own equals and hashCode consistent. For example, two fields
     * hashing to 7 and 11 give (1 * 59 + 7) * 59 + 11 = 3905.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // int multiplication wraps silently on overflow, which still leaves a usable hash value.
        int result = 1;
        Object $indexCode = this.getIndexCode();
        // A null field would add 43, for example 1 * 59 + 43 = 102 at this first step. The fields
        // are never set to null in this class, so this branch only matters if that changes.
        result = result * PRIME + ($indexCode == null ? 43 : $indexCode.hashCode());
        Object $time = this.getTime();
        result = result * PRIME + ($time == null ? 43 : $time.hashCode());
        Object $open = this.getOpen();
        result = result * PRIME + ($open == null ? 43 : $open.hashCode());
        Object $high = this.getHigh();
        result = result * PRIME + ($high == null ? 43 : $high.hashCode());
        Object $low = this.getLow();
        result = result * PRIME + ($low == null ? 43 : $low.hashCode());
        Object $last = this.getLast();
        result = result * PRIME + ($last == null ? 43 : $last.hashCode());
        Object $change = this.getChange();
        result = result * PRIME + ($change == null ? 43 : $change.hashCode());
        Object $rate = this.getRate();
        result = result * PRIME + ($rate == null ? 43 : $rate.hashCode());
        Object $volume = this.getVolume();
        result = result * PRIME + ($volume == null ? 43 : $volume.hashCode());
        Object $value = this.getValue();
        result = result * PRIME + ($value == null ? 43 : $value.hashCode());
        Object $matchVolume = this.getMatchVolume();
        result = result * PRIME + ($matchVolume == null ? 43 : $matchVolume.hashCode());
        Object $ceilingCount = this.getCeilingCount();
        result = result * PRIME + ($ceilingCount == null ? 43 : $ceilingCount.hashCode());
        Object $upCount = this.getUpCount();
        result = result * PRIME + ($upCount == null ? 43 : $upCount.hashCode());
        Object $sameCount = this.getSameCount();
        result = result * PRIME + ($sameCount == null ? 43 : $sameCount.hashCode());
        Object $downCount = this.getDownCount();
        result = result * PRIME + ($downCount == null ? 43 : $downCount.hashCode());
        Object $floorCount = this.getFloorCount();
        result = result * PRIME + ($floorCount == null ? 43 : $floorCount.hashCode());
        // If the field types hash their contents, a later decode can change this value. An
        // instance held in a HashSet, or used as a HashMap key, could then no longer be found
        // there.
        Object $session1Last = this.getSession1Last();
        result = result * PRIME + ($session1Last == null ? 43 : $session1Last.hashCode());
        Object $session1Change = this.getSession1Change();
        result = result * PRIME + ($session1Change == null ? 43 : $session1Change.hashCode());
        Object $session1Rate = this.getSession1Rate();
        result = result * PRIME + ($session1Rate == null ? 43 : $session1Rate.hashCode());
        Object $session1Volume = this.getSession1Volume();
        result = result * PRIME + ($session1Volume == null ? 43 : $session1Volume.hashCode());
        Object $session1Value = this.getSession1Value();
        result = result * PRIME + ($session1Value == null ? 43 : $session1Value.hashCode());
        Object $session2Last = this.getSession2Last();
        result = result * PRIME + ($session2Last == null ? 43 : $session2Last.hashCode());
        Object $session2Change = this.getSession2Change();
        result = result * PRIME + ($session2Change == null ? 43 : $session2Change.hashCode());
        Object $session2Rate = this.getSession2Rate();
        result = result * PRIME + ($session2Rate == null ? 43 : $session2Rate.hashCode());
        Object $session2Volume = this.getSession2Volume();
        result = result * PRIME + ($session2Volume == null ? 43 : $session2Volume.hashCode());
        Object $session2Value = this.getSession2Value();
        result = result * PRIME + ($session2Value == null ? 43 : $session2Value.hashCode());
        Object $session3Last = this.getSession3Last();
        result = result * PRIME + ($session3Last == null ? 43 : $session3Last.hashCode());
        Object $session3Change = this.getSession3Change();
        result = result * PRIME + ($session3Change == null ? 43 : $session3Change.hashCode());
        Object $session3Rate = this.getSession3Rate();
        result = result * PRIME + ($session3Rate == null ? 43 : $session3Rate.hashCode());
        Object $session3Volume = this.getSession3Volume();
        result = result * PRIME + ($session3Volume == null ? 43 : $session3Volume.hashCode());
        Object $session3Value = this.getSession3Value();
        result = result * PRIME + ($session3Value == null ? 43 : $session3Value.hashCode());
        return result;
    }

    /**
     * Builds the text from the getters in declaration order, using each field object's own
     * toString; a null field would print as "null" through string concatenation. State inherited
     * from AutoRcv does not appear, because super.toString is never called.
     */
    @Override
    public String toString() {
        // The field names in the output are literals, so renaming a field leaves the old name
        // printed until this string is edited.
        return "IndexAutoItem(indexCode=" + this.getIndexCode() + ", time=" + this.getTime() + ", open=" + this.getOpen() + ", high=" + this.getHigh() + ", low=" + this.getLow() + ", last=" + this.getLast() + ", change=" + this.getChange() + ", rate=" + this.getRate() + ", volume=" + this.getVolume() + ", value=" + this.getValue() + ", matchVolume=" + this.getMatchVolume() + ", ceilingCount=" + this.getCeilingCount() + ", upCount=" + this.getUpCount() + ", sameCount=" + this.getSameCount() + ", downCount=" + this.getDownCount() + ", floorCount=" + this.getFloorCount() + ", session1Last=" + this.getSession1Last() + ", session1Change=" + this.getSession1Change() + ", session1Rate=" + this.getSession1Rate() + ", session1Volume=" + this.getSession1Volume() + ", session1Value=" + this.getSession1Value() + ", session2Last=" + this.getSession2Last() + ", session2Change=" + this.getSession2Change() + ", session2Rate=" + this.getSession2Rate() + ", session2Volume=" + this.getSession2Volume() + ", session2Value=" + this.getSession2Value() + ", session3Last=" + this.getSession3Last() + ", session3Change=" + this.getSession3Change() + ", session3Rate=" + this.getSession3Rate() + ", session3Volume=" + this.getSession3Volume() + ", session3Value=" + this.getSession3Value() + ")";
    }
}
