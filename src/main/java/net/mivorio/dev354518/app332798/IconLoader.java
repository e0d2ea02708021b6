/*
 * Shared state for icon loading: a first-in, first-out list of IconRequest objects, the
 * DrawableCache, a Handler for deliveries, and weak references to the context and to the
 * TypedArray of icons. IconQueueWorker, set up to run on loaderThread, drains the list and calls
 * reloadIcons when the weakly held array has been collected.
 */
package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    /**
     * Bound to the Looper of the thread that constructs the loader; deliveries run there.
     */
    final Handler mainHandler = new Handler();
    final ArrayList<IconRequest> pendingRequests;
    private int iconArrayId = 0;
    final IconQueueWorker loaderTask = new IconQueueWorker(this, (byte) 0);
    Thread loaderThread = new Thread(loaderTask);
    final DrawableCache cache;
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> typedArrayRef = null;

    public final void recycleIcons() {
        if (typedArrayRef != null) {
            TypedArray typedArray = typedArrayRef.get();
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /**
     * Recycles the current array before obtaining a fresh one for iconArrayId.
     */
    public final void reloadIcons(Resources resources) {
        recycleIcons();
        if (resources != null) {
            typedArrayRef = new WeakReference<>(resources.obtainTypedArray(iconArrayId));
        }
    }

    IconLoader(DrawableCache drawableCache, Context context) {
        cache = drawableCache;
        pendingRequests = new ArrayList<>();
        iconArrayId = R.array.activity_000_icons;
        contextRef = new WeakReference<>(context);
        Resources resources = context.getResources();
        if (resources != null) {
            typedArrayRef = new WeakReference<>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }
}
