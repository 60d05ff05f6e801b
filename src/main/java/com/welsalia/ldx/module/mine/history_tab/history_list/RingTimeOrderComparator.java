/*
 * Orders RingDataBase items by ascending timestamp. With stamps 12 and 5, compareValues(12, 5) is
 * positive, so the item stamped 5 sorts ahead.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list;

import com.welsalia.ldx.data.bean.RingDataBase;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RingTimeOrderComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((RingDataBase) t).getTimestamp(), ((RingDataBase) t2).getTimestamp());
    }
}
