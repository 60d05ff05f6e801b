package com.welsalia.ldx.module.mine.history_tab.history_list;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * Sends the media scanner broadcast only when c gets a saved file. Errors from b are turned into
 * text and dropped.
 */
public final class HistoryMediaScanCallback implements d0.a.b_2 {

    public final HistoryListViewModel viewModel;

    public HistoryMediaScanCallback(HistoryListViewModel historylistViewModel) {
        viewModel = historylistViewModel;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b(@Nullable Exception exception) {
        Objects.toString(exception);
    }

    // Asks the media scanner to index the saved file
    @Override
    public final void c(@Nullable File file) {
        viewModel.e().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

    }
}
