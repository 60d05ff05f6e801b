/*
 * Sorts LiveWallpaperDataBase items latest first by swapping the arguments. Comparing stamps 10
 * and 20 yields compareValues(20, 10), which is positive, so 20 sorts first.
 */
package com.welsalia.ldx.module.live_wallpaper;

import com.welsalia.ldx.data.bean.LiveWallpaperDataBase;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LiveWallpaperRecentComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((LiveWallpaperDataBase) t2).getTimestamp(), ((LiveWallpaperDataBase) t).getTimestamp());
    }
}
