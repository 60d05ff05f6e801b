/*
 * Shows a guide dialog screen that pulls the app back to the front whenever it is paused. Closing
 * it finishes the activity and posts a shared ToastRepeatTask, built with the toast_guide layout,
 * on the main thread.
 */
package com.hg.auto_permission;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rainy.utils.AppContextHolder;
import utils.ToastRepeatTask;
import utils.ToastHolder;

import autopermission.ProcessUtils;

public class GuideDialogActivity extends Activity {

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_guide_dialog);
    }

    /**
     * The toast, handler and task live in static ToastHolder fields and are created lazily, so
     * repeated closes reuse one of each. The handler is tied to the main looper, so the task runs
     * on the UI thread.
     */
    public void close(View view) {
        finish();
        if (ToastHolder.toast == null) {
            ToastHolder.toast = new Toast(AppContextHolder.getContext());
        }
        if (ToastHolder.handler == null) {
            ToastHolder.handler = new Handler(Looper.getMainLooper());
        }
        // The task is created once and reused for later posts
        if (ToastHolder.task == null) {
            // The layout only takes effect on the first call, when the task is created.
            ToastHolder.task = new ToastRepeatTask(R.layout.toast_guide);
        }
        ToastHolder.handler.post(ToastHolder.task);
    }

    @Override
    public final void onPause() {
        // This also runs when close finishes the activity, because a finishing activity is paused
        // first.
        super.onPause();
        ProcessUtils.bringAppToFront(this);
    }
}
