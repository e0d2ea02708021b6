/*
 * An Html.ImageGetter that returns the adapter's shared transparent placeholder for every image
 * source, so HTML titles render without loading any images.
 */
package net.mivorio.dev354518.app332798;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter implements Html.ImageGetter {

    PlaceholderImageGetter() {

    }

    @Override public final Drawable getDrawable(String source) {
        return RssEntryAdapter.placeholderDrawable;
    }
}
