/*
 * Turns a text into one clickable span that opens a URL in the app's web page.
 */
package util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welsalia.common.module.web.WebPageFragment

object LinkTextUtil {
    /** [text] as a link opening [url] in the web page; [color] null keeps the theme's link colour. */
    fun createLink(context: Context, color: Int?, text: String, url: String): CharSequence =
        SpannableString(text).apply {
            // The span covers the whole text, so the text must not be empty: Android rejects
            // zero-length spans with exclusive flags.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebPageFragment.Launcher.start(context, url, text)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The default draw state applies the theme's link styling; a given colour then
                    // replaces only the colour.
                    super.updateDrawState(ds)
                    color?.let { ds.color = it }
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
