// Stand-in for the platform library's supplier of the long and string flag group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class f3_2 {
    public static final Supplier<g3_2> q = () -> g3_2.a;
}
