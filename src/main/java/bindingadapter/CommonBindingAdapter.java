package bindingadapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Binding adapters for visibility, text colour and images loaded from a URL. */
public class CommonBindingAdapter {
    /** The URL each image view waits for, so that a late answer for an older URL is dropped. */
    private static final Map<ImageView, String> REQUESTS = Collections.synchronizedMap(new WeakHashMap<>());

    public static void bindVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the text colour from a "#AARRGGBB" string; null or empty leaves it as it is. */
    public static void bindTextColor(TextView view, String color) {
        if (!TextUtils.isEmpty(color)) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    /** Shows the placeholder, then the picture at the URL (http(s), file: or a path) once it is loaded. */
    public static void bindImageUrl(ImageView view, String url, Drawable placeholder) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        if (TextUtils.isEmpty(url)) {
            REQUESTS.remove(view);
            return;
        }
        REQUESTS.put(view, url);
        Thread loader = new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = url.startsWith("/") ? new java.io.FileInputStream(url) : new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            if (result != null) {
                view.post(() -> {
                    if (url.equals(REQUESTS.get(view))) {
                        view.setImageBitmap(result);
                    }
                });
            }
        }, "image-loader");
        loader.setDaemon(true);
        loader.start();
    }
}
