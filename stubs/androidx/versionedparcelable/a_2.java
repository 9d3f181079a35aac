package androidx.versionedparcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Stand-in for the shrunk VersionedParcel base, under the short name its subclass uses: the
 * served VersionedParcel declares twelve more abstract methods than ParcelVersionedParcel was built
 * against. It holds the read, write and class caches that sub-parcels share.
 */
public abstract class a_2 {
    public final ArrayMap<String, Method> a;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a_2(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        this.a = readCache;
        this.b = writeCache;
        this.c = classCache;
    }
}
