// Stand-in for the platform library's flag service (boolean flags), reading the g3_2 flag store.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class g4_2 {
    public static final g4_2 a = new g4_2();

    public Supplier<Object> b(int id, String name, boolean defaultValue) {
        return () -> g3_2.store.getOrDefault(name, defaultValue);
    }
}
