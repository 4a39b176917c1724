/*
 * Contract for a reply type that exposes its items as a collection.
 */
package com.ellevel.htsconnection.socket.paging;

import java.util.Collection;

public interface HtsPageAble<T> {

    Collection<T> getItems();

}
