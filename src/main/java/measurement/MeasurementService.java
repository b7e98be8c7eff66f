/*
 * Creates its AppMetadata from the app id once, at construction, and appMetadata returns that same
 * object each time.
 */
package measurement;

/** The measurement service's parts that trigger registration uses: its logger and app metadata. */
public final class MeasurementService {
    public final MeasurementLogger logger;
    private final AppMetadata metadata;

    public MeasurementService(MeasurementLogger logger, String appId) {
        this.logger = logger;
        this.metadata = new AppMetadata(appId);
    }

    public AppMetadata appMetadata() {
        return metadata;
    }

    /**
     * Throws IllegalStateException when the logger is null and returns silently when it is not.
     */
    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class AppMetadata {
        private final String appId;

        AppMetadata(String appId) {
            this.appId = appId;
        }

        public String appId() {
            return appId;
        }
    }
}
