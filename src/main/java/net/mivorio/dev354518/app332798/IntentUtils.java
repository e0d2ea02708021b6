package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands URLs to other apps.
 */
final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens the URL in the browser (ACTION_VIEW).
     */
    static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
