// Stand-in for the platform library's flag service (long and string flags). A flag's get() gives
// the value kept under its name in the stand-in's flag store, else its default. Nothing in the
// program fills the store; only a test's own call does.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class g3_2 {
    public static final g3_2 a = new g3_2();
    public static final Map<String, Object> store = new ConcurrentHashMap<>();

    public Supplier<Object> g(long defaultValue, String name, int id) {
        return () -> store.getOrDefault(name, defaultValue);
    }

    public Supplier<Object> i(int id, String name, String defaultValue) {
        return () -> store.getOrDefault(name, defaultValue);
    }
}
