package net.mivorio.dev354518.app332798;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Keeps one SimpleDateFormat per pattern per thread, because SimpleDateFormat is not thread-safe.
 * The map is held softly, so the collector may drop it under memory pressure.
 */
final class DateFormatCache {
    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> cache = new ThreadLocalSoftMap();

    public static SimpleDateFormat getFormat(final String pattern, final boolean useDefaultLocale) {
        // Gets the cache for the current thread
        Map<String, SimpleDateFormat> threadCache = cache.get().get();
        // If the cache is null, there was a previous cache that was purged by gc,
        // so we create a new one
        if (threadCache == null) {
            threadCache = new HashMap<>();
            cache.set(new SoftReference<>(threadCache));
        }
        // Creates and reuses a DateFormat object for each thread, if required
        SimpleDateFormat createdFormat = threadCache.get(pattern);
        if (createdFormat == null) {
            if (useDefaultLocale) {
                createdFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            } else {
                createdFormat = new SimpleDateFormat(pattern, Locale.US);
            }
            // Every format created here uses UTC, whatever the locale.
            createdFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            threadCache.put(pattern, createdFormat);
        }
        return createdFormat;
    }
}
