/*
 * Gives each thread, on its first get, its own empty HashMap behind a SoftReference, which
 * DateFormatCache fills with per-thread formats.
 */
package net.mivorio.dev354518.app332798;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

final class ThreadLocalSoftMap
        extends ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> {
    @Override
    protected final SoftReference<Map<String, SimpleDateFormat>> initialValue() {
        return new SoftReference<>(new HashMap<>());
    }
}
