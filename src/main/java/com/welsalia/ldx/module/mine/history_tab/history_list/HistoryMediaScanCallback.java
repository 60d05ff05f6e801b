package com.welsalia.ldx.module.mine.history_tab.history_list;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Objects;

import logging.Logger;

import org.jetbrains.annotations.Nullable;

/**
 * Sends the media scanner broadcast only when onDownloaded gets a saved file. Errors from onError are
 * logged.
 */
public final class HistoryMediaScanCallback implements download.DownloadListener {

    public final HistoryListViewModel viewModel;

    public HistoryMediaScanCallback(HistoryListViewModel historylistViewModel) {
        viewModel = historylistViewModel;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onError(@Nullable Exception exception) {
        Logger.log("download error: " + Objects.toString(exception));
    }

    // Asks the media scanner to index the saved file
    @Override
    public final void onDownloaded(@Nullable File file) {
        viewModel.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

    }
}
