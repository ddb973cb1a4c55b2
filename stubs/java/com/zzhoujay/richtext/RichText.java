/* Stand-in for the RichText library (com.zzhoujay:richtext, not served here): shows HTML in a TextView,
 * with its images loaded through Glide and scaled to the TextView's width, and its links clickable. */
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Map;
import java.util.WeakHashMap;

public class RichText {
    /** What each TextView was last asked to show, so late images skip views that moved on. */
    private static final Map<TextView, String> SHOWN = new WeakHashMap<>();

    private final String source;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    /** The HTML to show. */
    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Shows the HTML in textView; each image appears as soon as it is loaded. */
    public void into(final TextView textView) {
        SHOWN.put(textView, source);
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                final UrlDrawable holder = new UrlDrawable();
                if (src == null || src.isEmpty()) {
                    return holder;
                }
                Glide.with(textView.getContext().getApplicationContext()).asBitmap().load(src)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // the view may show other text by now (recycled rows)
                                if (!source.equals(SHOWN.get(textView))) {
                                    return;
                                }
                                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                if (max > 0 && w > max) {
                                    h = h * max / w;
                                    w = max;
                                }
                                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), resource);
                                drawable.setBounds(0, 0, w, h);
                                holder.drawable = drawable;
                                holder.setBounds(0, 0, w, h);
                                textView.setText(textView.getText());
                            }
                        });
                return holder;
            }
        };
        textView.setText(Html.fromHtml(source, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Stands in the text for an image until it is loaded. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
