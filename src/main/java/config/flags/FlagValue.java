/*
 * Maps thirty fixed ids to named measurement configuration flags and reads the value of one flag
 * each time resolve() is called. Each public constant wraps one id from 0 to 29, and resolve(),
 * the ValueSupplier method, branches on that id to a lookup chain keyed by a flag name string.
 * FlagValue itself keeps no state beyond its id, so it stores no result between calls. Most ids
 * return a Long, six return an Integer narrowed from a Long, id 20 returns a String and the final
 * branch returns a Boolean, so each caller must cast to the type its own constant produces.
 */
package config.flags;

import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.g4_2;
import java.util.List;

public final class FlagValue implements ValueSupplier {
    /**
     * Constants are plain instances rather than an enum. The only thing that ties a constant to
     * its flag is the id it receives in the static block below.
     */
    public static final FlagValue BATCH_RETRY_INTERVAL;
    public static final FlagValue BATCH_RETRY_MAX_WAIT;
    public static final FlagValue BATCH_RETRY_MAX_COUNT;
    public static final FlagValue UPLOAD_MAX_QUEUED_BATCHES;
    public static final FlagValue BATCHES_RETRIEVAL_LIMIT;
    public static final FlagValue MIN_DELAY_AFTER_STARTUP;
    public static final FlagValue MIN_DELAY_AFTER_BROADCAST;
    public static final FlagValue MIN_DELAY_AFTER_BACKGROUND;
    public static final FlagValue LONG_QUEUING_THRESHOLD;
    public static final FlagValue CONFIG_CACHE_TIME;
    public static final FlagValue UPLOAD_BACKOFF_PERIOD;
    public static final FlagValue UPLOAD_WINDOW_INTERVAL;
    public static final FlagValue UPLOAD_INTERVAL;
    public static final FlagValue REALTIME_UPLOAD_INTERVAL;
    public static final FlagValue DEBUG_UPLOAD_INTERVAL;
    public static final FlagValue UPLOAD_MINIMUM_DELAY;
    public static final FlagValue ALARM_MANAGER_MINIMUM_INTERVAL;
    public static final FlagValue STALE_DATA_DELETION_INTERVAL;
    public static final FlagValue REFRESH_BLACKLISTED_CONFIG_INTERVAL;
    public static final FlagValue INITIAL_UPLOAD_DELAY_TIME;
    public static final FlagValue CONFIG_URL_SCHEME;
    public static final FlagValue UPLOAD_RETRY_TIME;
    public static final FlagValue UPLOAD_RETRY_COUNT;
    public static final FlagValue UPLOAD_MAX_QUEUE_TIME;
    public static final FlagValue GOOGLE_SIGNAL_MAX_QUEUE_TIME;
    public static final FlagValue MAX_CURRENCY_TRACKED;
    public static final FlagValue FILTER_RESULT_MAX_COUNT;
    public static final FlagValue IDLE_DISCONNECT_MILLIS;
    public static final FlagValue RECONNECT_MILLIS;
    public static final FlagValue BOOLEAN_FLAG;

    /**
     * Selects the branch in resolve(). The values 0 to 28 each pick one numeric or string flag.
     * Any other value, including 29 or a negative number, reaches the final boolean branch.
     */
    public final int id;

    static {
        // The ids are consecutive and must stay aligned with the branch order in resolve().
        // Changing a number here binds the constant to a different flag. For example, giving
        // CONFIG_URL_SCHEME id 9 would make it return the Long for measurement.config.cache_time
        // instead of a String.
        BATCH_RETRY_INTERVAL = new FlagValue(0);
        BATCH_RETRY_MAX_WAIT = new FlagValue(1);
        BATCH_RETRY_MAX_COUNT = new FlagValue(2);
        UPLOAD_MAX_QUEUED_BATCHES = new FlagValue(3);
        BATCHES_RETRIEVAL_LIMIT = new FlagValue(4);
        MIN_DELAY_AFTER_STARTUP = new FlagValue(5);
        MIN_DELAY_AFTER_BROADCAST = new FlagValue(6);
        MIN_DELAY_AFTER_BACKGROUND = new FlagValue(7);
        LONG_QUEUING_THRESHOLD = new FlagValue(8);
        CONFIG_CACHE_TIME = new FlagValue(9);
        UPLOAD_BACKOFF_PERIOD = new FlagValue(10);
        UPLOAD_WINDOW_INTERVAL = new FlagValue(11);
        UPLOAD_INTERVAL = new FlagValue(12);
        REALTIME_UPLOAD_INTERVAL = new FlagValue(13);
        DEBUG_UPLOAD_INTERVAL = new FlagValue(14);
        UPLOAD_MINIMUM_DELAY = new FlagValue(15);
        ALARM_MANAGER_MINIMUM_INTERVAL = new FlagValue(16);
        STALE_DATA_DELETION_INTERVAL = new FlagValue(17);
        REFRESH_BLACKLISTED_CONFIG_INTERVAL = new FlagValue(18);
        INITIAL_UPLOAD_DELAY_TIME = new FlagValue(19);
        CONFIG_URL_SCHEME = new FlagValue(20);
        UPLOAD_RETRY_TIME = new FlagValue(21);
        UPLOAD_RETRY_COUNT = new FlagValue(22);
        UPLOAD_MAX_QUEUE_TIME = new FlagValue(23);
        GOOGLE_SIGNAL_MAX_QUEUE_TIME = new FlagValue(24);
        MAX_CURRENCY_TRACKED = new FlagValue(25);
        FILTER_RESULT_MAX_COUNT = new FlagValue(26);
        IDLE_DISCONNECT_MILLIS = new FlagValue(27);
        RECONNECT_MILLIS = new FlagValue(28);
        BOOLEAN_FLAG = new FlagValue(29);
    }

    /**
     * The constructor is public and checks no range, so code can build a FlagValue with any id.
     * For example, new FlagValue(99) fails every comparison and resolves exactly as BOOLEAN_FLAG
     * does.
     */
    public FlagValue(int id) {
        this.id = id;
    }

    // Returns the current value of the measurement flag selected by id.
    @Override
    public final Object resolve() {
        // The ids are tested in ascending order, so the last flag is reached only after 29
        // comparisons. Every numeric and string branch first reads FlagRegistry.flags and calls
        // f3_2.q.get() before its own lookup, and a new branch should keep that same sequence.
        if (id == 0) {
            List list = FlagRegistry.flags;
            f3_2.q.get();
            // The cast to Long holds only if the chain returns a Long for this name. A mismatch
            // throws ClassCastException inside resolve(), not at the caller's cast.
            return (Long) g3_2.a.g(1800000L, "measurement.sgtm.batch.retry_interval", 41).get();
        } else if (id == 1) {
            List list2 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(21600000L, "measurement.sgtm.batch.retry_max_wait", 43).get();
        } else if (id == 2) {
            List list3 = FlagRegistry.flags;
            f3_2.q.get();
            // The Long is narrowed with an int cast, which keeps only the low 32 bits. For
            // example, 10 stays 10, but 4294967306 (2^32 + 10) would also become 10. Ids 3, 4, 22,
            // 25 and 26 follow the same Long-to-Integer pattern, so callers of those ids receive
            // an Integer, never a Long.
            long j = ((Long) g3_2.a.g(10L, "measurement.sgtm.batch.retry_max_count", 42).get()).longValue();
            return Integer.valueOf((int) j);
        } else if (id == 3) {
            List list4 = FlagRegistry.flags;
            f3_2.q.get();
            long j2 = ((Long) g3_2.a.g(5000L, "measurement.sgtm.upload.max_queued_batches", 47).get()).longValue();
            return Integer.valueOf((int) j2);
        } else if (id == 4) {
            List list5 = FlagRegistry.flags;
            f3_2.q.get();
            long j3 = ((Long) g3_2.a.g(5L, "measurement.sgtm.upload.batches_retrieval_limit", 46).get()).longValue();
            return Integer.valueOf((int) j3);
        } else if (id == 5) {
            List list6 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(5000L, "measurement.sgtm.upload.min_delay_after_startup", 50).get();
        } else if (id == 6) {
            List list7 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(1000L, "measurement.sgtm.upload.min_delay_after_broadcast", 49).get();
        } else if (id == 7) {
            List list8 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(600000L, "measurement.sgtm.upload.min_delay_after_background", 48).get();
        } else if (id == 8) {
            List list9 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(240000L, "measurement.sgtm.batch.long_queuing_threshold", 40).get();
        } else if (id == 9) {
            List list10 = FlagRegistry.flags;
            f3_2.q.get();
            // The same long literal can appear beside different names, such as 86400000 here and
            // again for id 17. Only the name string differs between those two lookups, so copying
            // a branch without updating the name would silently read the wrong flag.
            return (Long) g3_2.a.g(86400000L, "measurement.config.cache_time", 5).get();
        } else if (id == 10) {
            List list11 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(43200000L, "measurement.upload.backoff_period", 63).get();
        } else if (id == 11) {
            List list12 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(3600000L, "measurement.upload.window_interval", 79).get();
        } else if (id == 12) {
            List list13 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(3600000L, "measurement.upload.interval", 65).get();
        } else if (id == 13) {
            List list14 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(10000L, "measurement.upload.realtime_upload_interval", 33).get();
        } else if (id == 14) {
            List list15 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(1000L, "measurement.upload.debug_upload_interval", 9).get();
        } else if (id == 15) {
            List list16 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(500L, "measurement.upload.minimum_delay", 28).get();
        } else if (id == 16) {
            List list17 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(60000L, "measurement.alarm_manager.minimum_interval", 27).get();
        } else if (id == 17) {
            List list18 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(86400000L, "measurement.upload.stale_data_deletion_interval", 53).get();
        } else if (id == 18) {
            List list19 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(604800000L, "measurement.upload.refresh_blacklisted_config_interval", 34).get();
        } else if (id == 19) {
            List list20 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(15000L, "measurement.upload.initial_upload_delay_time", 64).get();
        } else if (id == 20) {
            List list21 = FlagRegistry.flags;
            f3_2.q.get();
            // This is the only branch that calls i(...) and returns a String. Its arguments come
            // in a different order from the numeric branches: the number comes first, then the
            // name, then a string literal. Match this order when adding another string flag.
            return (String) g3_2.a.i(8, "measurement.config.url_scheme", "https").get();
        } else if (id == 21) {
            List list22 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(1800000L, "measurement.upload.retry_time", 77).get();
        } else if (id == 22) {
            List list23 = FlagRegistry.flags;
            f3_2.q.get();
            long j4 = ((Long) g3_2.a.g(6L, "measurement.upload.retry_count", 76).get()).longValue();
            // The result is returned as an Integer, so a caller that expects a Long here, as it
            // would for the neighbouring retry time, gets a ClassCastException.
            return Integer.valueOf((int) j4);
        } else if (id == 23) {
            List list24 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(518400000L, "measurement.upload.max_queue_time", 73).get();
        } else if (id == 24) {
            List list25 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(605000L, "measurement.upload.google_signal_max_queue_time", 15).get();
        } else if (id == 25) {
            List list26 = FlagRegistry.flags;
            f3_2.q.get();
            long j5 = ((Long) g3_2.a.g(4L, "measurement.lifetimevalue.max_currency_tracked", 17).get()).longValue();
            return Integer.valueOf((int) j5);
        } else if (id == 26) {
            List list27 = FlagRegistry.flags;
            f3_2.q.get();
            // Like the other narrowed branches, this returns an Integer built from the long
            // result. Only values within the int range survive unchanged.
            long j6 = ((Long) g3_2.a.g(200L, "measurement.audience.filter_result_max_count", 22).get()).longValue();
            return Integer.valueOf((int) j6);
        } else if (id == 27) {
            List list28 = FlagRegistry.flags;
            f3_2.q.get();
            // Ids 27 and 28 return a Long, not an Integer, even though their names end in millis
            // like the other time values.
            return (Long) g3_2.a.g(5000L, "measurement.service_client.idle_disconnect_millis", 36).get();
        } else if (id == 28) {
            List list29 = FlagRegistry.flags;
            f3_2.q.get();
            return (Long) g3_2.a.g(1000L, "measurement.service_client.reconnect_millis", 38).get();
        } else {
            // This branch catches every id not matched above, not only 29. It uses the f4_2 and
            // g4_2 pair instead of f3_2 and g3_2 and returns a Boolean. A caller that builds an
            // out-of-range id and expects a number therefore gets a ClassCastException at its own
            // cast.
            List list30 = FlagRegistry.flags;
            f4_2.q.get();
            return (Boolean) g4_2.a.b(0, "measurement.test.boolean_flag", false).get();
        }
    }
}
