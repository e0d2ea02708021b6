package net.mivorio.dev354518.app332798;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class ThreadLocalSoftMap
        extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SoftReference(new HashMap());
    }
}
