/*
 * List field whose framing is chosen by two optional number suppliers. decode reads whichever
 * count and byte size are configured, then reads items until the count is reached or, with no
 * count, until the byte size is used up; encode writes the count, then the byte size measured from
 * a scratch buffer, then the items.
 */
package com.ellevel.htsconnection.socket.message.type;

import com.ellevel.htsconnection.socket.message.Model;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Supplier;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/*
 Layout: optional list size, optional byte size of the encoded elements, then the elements.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class FmInArray<T extends Model, B extends FmNumber, L extends FmNumber> extends ArrayList<T> implements Model {

  private final Supplier<T> item;
  private final Supplier<L> listSize;
  private final Supplier<B> byteSize;

  /**
   * The parameters come in the order item, byte size, list size, which differs from the field
   * order.
   */
  public FmInArray(Supplier<T> item, Supplier<B> byteSize, Supplier<L> listSize) {
    this.item = item;
    this.listSize = listSize;
    this.byteSize = byteSize;
  }

  @Override
  public void decode(ByteBuffer byteBuffer) {
    clear();
    int listSize = 0;
    if (this.listSize != null) {
      L ls = this.listSize.get();
      ls.decode(byteBuffer);
      listSize = ls.intValue();
    }
    // without a list size, the elements fill the byte size
    int end = -1;
    if (this.byteSize != null) {
      B bs = this.byteSize.get();
      bs.decode(byteBuffer);
      end = byteBuffer.position() + bs.intValue();
    }
    // With neither supplier, listSize stays 0 and end stays -1, so nothing is read; with both
    // suppliers, the count alone bounds the loop.
    for (int i = 0; i < listSize || (this.listSize == null && byteBuffer.position() < end); i++) {
      T item = this.item.get();
      item.decode(byteBuffer);
      add(item);
    }
  }

  public T addAndGet() {
    T item = this.item.get();
    add(item);
    return item;
  }

  @Override
  public void encode(ByteArrayDataOutput output) {
    if (this.listSize != null) {
      L ls = this.listSize.get();
      ls.setValue(this.size());
      ls.encode(output);
    }
    ByteArrayDataOutput op;
    if (this.byteSize != null) {
      // Items go to a scratch buffer first so that their byte length is known and written ahead of
      // them; two four-byte items give a byte size of 8.
      op = ByteStreams.newDataOutput();
    } else {
      op = output;
    }
    for (T item : this) {
      item.encode(op);
    }
    if (this.byteSize != null) {
      byte[] bytes = op.toByteArray();
      B bs = this.byteSize.get();
      bs.setValue(bytes.length);
      bs.encode(output);
      output.write(bytes);
    }
  }

  public void set(Collection<T> items) {
    clear();
    addAll(items);
  }

}
