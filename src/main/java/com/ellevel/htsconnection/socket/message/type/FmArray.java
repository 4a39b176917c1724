/*
 * Holds a list of Model items that decodes and encodes itself with a leading item count. decode
 * reads the count with the configured length reader, then builds each item from the supplier and
 * lets it decode itself from the buffer; encode writes the count at a matching width, then each
 * item's own encoding.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;
import com.google.common.io.ByteArrayDataOutput;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Getter
@EqualsAndHashCode(callSuper = true)
public class FmArray<T extends Model> extends ArrayList<T> implements Model {
  private static final Logger log = LoggerFactory.getLogger(FmArray.class);

  public static Function<ByteBuffer, Integer> SHORT_LENGTH = b -> (int) b.getShort();
  public static Function<ByteBuffer, Integer> INT_LENGTH = ByteBuffer::getInt;

  private Supplier<T> initItem;
  /**
   * The INT_LENGTH default is always replaced, since the only constructor assigns both this field
   * and initItem.
   */
  private Function<ByteBuffer, Integer> getLength = INT_LENGTH;

  @Override
  public void decode(ByteBuffer byteBuffer) {
    clear();
    int length = getLength.apply(byteBuffer);
    int i = 0;
    while (i < length) {
      try {
        T t = getInitItem().get();
        t.decode(byteBuffer);
        add(t);
        i++;
      } catch (RuntimeException e) {
        // Logs which item failed and rethrows, leaving the items decoded so far in the list;
        // failing at item 2 of 5 keeps two items.
        log.warn("exception while decoding item {} of array {} items", i, length);
        throw e;
      }
    }
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    // the item count goes first, as wide as the length reader reads it
    if (this.getLength == SHORT_LENGTH) {
      output.writeShort(this.size());
    } else {
      output.writeInt(this.size());
    }
    this.forEach(t -> t.encode(output));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("[");
    // Each item is followed by a comma, so items a and b print as [a,b,].
    this.forEach(item -> {
      sb.append(item.toString());
      sb.append(',');
    });
    sb.append("]");
    return sb.toString();
  }

  public void set(Collection<T> items) {
    clear();
    addAll(items);
  }

  public FmArray(Supplier<T> initItem, Function<ByteBuffer, Integer> getLength) {
    this.initItem = initItem;
    this.getLength = getLength;
  }
}
