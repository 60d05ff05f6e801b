package com.welsalia.ldx.module.mine.history_tab.history_list

import android.os.Environment
import com.welsalia.ldx.data.bean.History

class PrepareDownloadAction(
    val history: History,
    val fragment: HistoryListFragment
) : () -> Unit {
    override fun invoke() {
        val saveDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + "/"
        // A null historyData or name gives the file name "null.aac", since Kotlin string
        // concatenation renders null as "null".
        val fileName = history.historyData?.name + ".aac"

        fragment.apply {
            // The download into the public music folder only starts once the view model lets it through
            viewModel.requestPermission(requireActivity()) {
                // The completion step gets the same folder and name, so it points at the file
                // written here.
                viewModel.downloadFile(
                    history.historyData?.url,
                    saveDir,
                    fileName,
                    true
                ) {
                    scanFileAndApplyAction(
                        history,
                        fragment,
                        saveDir,
                        fileName
                    )
                }
            }
        }
    }
}
