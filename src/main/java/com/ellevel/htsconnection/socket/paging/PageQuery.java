/*
 * Pages through query results by caching every fetched item in one list and slicing it into pages
 * of pageSize. next() serves a page from that cache when it holds enough items, and otherwise
 * calls queryNext, repeatedly if needed, until the page fills or a short or empty reply sets end;
 * previous() only reads the cache. pageNo is the page last returned and maxPageNo the furthest
 * page reached, so stepping back and then forward replays cached pages.
 */
package com.ellevel.htsconnection.socket.paging;

import com.ellevel.htsconnection.constants.JobState;
import com.ellevel.model.exceptions.GeneralException;
import com.ellevel.model.exceptions.NoMoreRecordException;
import com.ellevel.model.utils.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/**
 * @param <H> the type of Hts header
 * @param <I> the type of Hts items
 * @param <K> the type of input for query
 */
public class PageQuery<I, H extends HtsPageAble<I>, K> {

    /**
     * Every item fetched so far, in reply order; page p covers indexes p*pageSize up to
     * (p+1)*pageSize.
     */
    private final List<I> items = new ArrayList<>();
    private final K input;

    private final int pageSize;
    private final int maxHtsPageSize;
    private final JobState queryState = new JobState();

    /**
     * Set by an empty reply or by one shorter than min(maxHtsPageSize, pageSize); once it is set,
     * next() fetches no more.
     */
    private boolean end;
    private int pageNo;
    /**
     * Starts at -1 so the first next() raises both it and pageNo to 0.
     */
    private int maxPageNo = -1;
    private H header;

    private final Function<PageQuery<I, H, K>, CompletableFuture<H>> queryNext;
    private final Object lock = new Object();
    private final Class<H> clazz;

    public PageQuery(K input, int pageSize, int maxHtsPageSize,
            Function<PageQuery<I, H, K>, CompletableFuture<H>> queryNext, Class<H> clazz) {
        this.input = input;
        this.clazz = clazz;
        this.pageSize = pageSize;
        this.maxHtsPageSize = maxHtsPageSize;
        this.queryNext = queryNext;
    }

    public CompletableFuture<Pair<H, Collection<I>>> next() {
        CompletableFuture<Pair<H, Collection<I>>> subject = new CompletableFuture<>();
        List<I> currentQueryItems = new ArrayList<>();
        // Asking for a page past the furthest one reached: the new page is served from the cache,
        // fetched, or refused at the end.
        if (pageNo >= maxPageNo) {
            maxPageNo++;
            pageNo = maxPageNo;

            // Example with pageSize 10 and 25 cached items: page 1 needs 20 and is served here,
            // while page 2 takes items 20 to 24 in the next branch.
            if (items.size() >= pageSize * (pageNo + 1)) {
                // has enough next data
                int index = pageNo * pageSize;
                int maxIndex = Math.min((pageNo + 1) * pageSize, items.size());

                currentQueryItems.addAll(items.subList(index, maxIndex));
                return CompletableFuture.completedFuture(new Pair<>(header, currentQueryItems));
            } else if (items.size() > pageSize * pageNo) {
                // don't have enough full next page data
                currentQueryItems.addAll(items.subList(pageNo * pageSize, items.size()));

                // reach end
                if (end) {
                    return CompletableFuture.completedFuture(new Pair<>(header, currentQueryItems));
                } else {
                    // query the rest of the page
                    doQueryNext(subject, currentQueryItems);
                }
            } else if (end) {
                // Undo the increment so pageNo and maxPageNo stay on the last page that exists.
                maxPageNo--;
                pageNo = maxPageNo;
                throw new NoMoreRecordException();
            } else {
                doQueryNext(subject, currentQueryItems);
            }
        } else {
            // Revisiting a page already reached: slice it from the cache and fetch only when it is
            // short and end is not set.
            pageNo++;
            int index = pageNo * pageSize;
            int maxIndex = Math.min((pageNo + 1) * pageSize, items.size());

            currentQueryItems.addAll(items.subList(index, maxIndex));
            if (currentQueryItems.size() >= pageSize || end) {
                // enough items in cached list or reach the end
                return CompletableFuture.completedFuture(new Pair<>(header, currentQueryItems));
            } else {
                doQueryNext(subject, currentQueryItems);
            }
        }

        return subject;
    }

    /**
     * Steps back one page from the cache only and throws at page 0; the header is the latest
     * reply, not the one the page came from.
     */
    public Pair<H, Collection<I>> previous() {
        if (pageNo == 0) {
            throw new NoMoreRecordException();
        }

        pageNo--;
        int index = pageNo * pageSize;
        int maxIndex = Math.min((pageNo + 1) * pageSize, items.size());
        List<I> currentQueryItems = new ArrayList<>(items.subList(index, maxIndex));

        // just return list from items cache
        return new Pair<>(header, currentQueryItems);
    }

    private void doQueryNext(CompletableFuture<Pair<H, Collection<I>>> subject, List<I> currentQueryItems) {
        // Blocks until a fetch already marked as running completes; an interrupt restores the flag
        // and the loop checks the state again.
        if (queryState.isDoing()) {
            synchronized (lock) {
                while (queryState.isDoing()) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        queryState.doing();
        // The handler runs when the reply future completes, so subject may complete later and on
        // another thread.
        queryNext.apply(this).handle((data, err) -> {
            // no reply, or one of another class, fails the query like an error
            if (err != null || data == null || !clazz.isAssignableFrom(data.getClass())) {
                queryState.fail();
                subject.completeExceptionally(err != null ? err : new GeneralException());
                synchronized (lock) {
                    lock.notifyAll();
                }
                return null;
            }

            queryState.done();
            header = data;
            Collection<I> items = header.getItems();
            if (items == null || items.isEmpty()) {
                // reach the end. so just return the items that this thread has queried
                end = true;
                subject.complete(new Pair<>(header, currentQueryItems));
            } else {
                // Only what fits the page joins it, but the whole reply joins the cache; e.g. with
                // 5 taken, pageSize 10 and 8 received, 5 are added and 8 cached.
                if (currentQueryItems.size() + items.size() <= pageSize) {
                    currentQueryItems.addAll(items);
                } else {
                    int maxIndex = pageSize - currentQueryItems.size();
                    Iterator<I> it = items.iterator();
                    for (int index = 0; index < maxIndex && it.hasNext(); index++) {
                        currentQueryItems.add(it.next());
                    }
                }
                this.items.addAll(items);
                // A reply shorter than min(maxHtsPageSize, pageSize) is taken as the last; with 20
                // and 10, any reply under 10 items ends paging.
                if (items.size() < Math.min(maxHtsPageSize, pageSize)) {
                    // reach end
                    if (items.isEmpty() && maxPageNo > 0) {
                        maxPageNo--;
                        pageNo = maxPageNo;
                    }
                    end = true;
                    subject.complete(new Pair<>(header, currentQueryItems));
                } else {
                    if (currentQueryItems.size() < pageSize) {
                        // A full-size reply that still leaves the page short starts another fetch
                        // from inside this handler; the state is already done, so it does not
                        // wait.
                        doQueryNext(subject, currentQueryItems);
                    } else {
                        subject.complete(new Pair<>(header, currentQueryItems));
                    }
                }
            }
            synchronized (lock) {
                lock.notifyAll();
            }

            return null;
        });
    }

    public List<I> getItems() {
        return items;
    }

    public H getHeader() {
        return header;
    }

    public K getInput() {
        return input;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getMaxPageNo() {
        return maxPageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getMaxHtsPageSize() {
        return maxHtsPageSize;
    }

    public boolean isEnd() {
        return end;
    }

    public JobState getQueryState() {
        return queryState;
    }

}
