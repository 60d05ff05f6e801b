/*
 * Shows a tip screen that lists the text to look for in each non-system step of an ASBase passed
 * in the "extra_as_base" intent extra. Tapping the root view or the close frame finishes the
 * screen, and pausing brings the app back to the front.
 */
package com.hg.auto_permission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hg.auto_permission.data.bean.ASBase;
import com.hg.auto_permission.data.bean.ASStepBean;

import autopermission.ProcessUtils;

public class SystemTipsActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView startContentText;
    public TextView contentText;
    public TextView endContentText;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fix_guide);
        findViewById(R.id.clRoot).setOnClickListener(this);
        findViewById(R.id.flClose).setOnClickListener(this);
        startContentText = findViewById(R.id.tvStartContent);
        contentText = findViewById(R.id.tvContent);
        endContentText = findViewById(R.id.tvEndContent);
        Intent intent = getIntent();
        // Without the extra, the three text views keep the text from the layout.
        if (intent != null && intent.getSerializableExtra("extra_as_base") != null) {
            ASBase asBase = (ASBase) intent.getSerializableExtra("extra_as_base");
            startContentText.setText("找到");
            endContentText.setText("");
            // Each step whose click type is not "system" and whose find_text is non-empty is added
            // in 【】 brackets, one per line. Example: steps with texts "A", "B" (system) and "C"
            // give "【A】\n【C】". If no step qualifies, the content text is set to an empty string.
            if (asBase != null && asBase.step != null) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < asBase.step.size(); i++) {
                    ASStepBean stepBean = asBase.step.get(i);
                    if (!TextUtils.equals(stepBean.getClick_type(), "system") && !TextUtils.isEmpty(stepBean.find_text)) {
                        buffer.append((buffer.length() > 0 ? "\n【" : "【") + stepBean.find_text + "】");
                    }
                }
                contentText.setText(buffer.toString());
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ProcessUtils.bringAppToFront(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
