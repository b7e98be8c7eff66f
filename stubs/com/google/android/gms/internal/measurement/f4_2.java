// Stand-in for the platform library's supplier of the boolean flag group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class f4_2 {
    public static final Supplier<g4_2> q = () -> g4_2.a;
}
