/*
 * Holds one shared mutable list of flags, created when the class initializes.
 */
package config.flags;

import java.util.ArrayList;
import java.util.List;

/** The registry of measurement flags; reading {@link #flags} initialises it. */
public final class FlagRegistry {
    public static final List flags = new ArrayList();
}
