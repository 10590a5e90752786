/*
 * Appends text pieces to one SpannableStringBuilder, each coloured by a span over just its own
 * characters. Exclusive span ends keep later pieces out of earlier colours. build returns the live
 * builder, not a copy.
 */
package com.valtadex.weitian.widget.library.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a text from pieces, each drawn in its own colour.
 */
public class CPSpannableStrBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public CPSpannableStrBuilder appendText(CharSequence text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
