package com.qmuiteam.qmui.qqface;

import android.text.Spannable;
import android.text.Spanned;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

import java.util.Comparator;

/** Orders touchable spans by where they start in the text. */
public final class SpanStartComparator implements Comparator<QMUITouchableSpan> {
    public final Spannable spannable;

    public SpanStartComparator(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override
    public final int compare(QMUITouchableSpan a, QMUITouchableSpan b) {
        Spanned spanned = spannable;
        // A span not attached to spannable starts at -1, so it sorts first.
        int sa = spanned.getSpanStart(a);
        int sb = spanned.getSpanStart(b);
        if (sa > sb) {
            return 1;
        } else if (sa == sb) {
            // Equal starts tie, and a stable sort keeps their input order.
            return 0;
        } else {
            return -1;
        }
    }
}
