package cache;

/**
 * The process-wide local cache; one instance is shared by every caller.
 */
public final class LocalCache {

    private static final LocalCache INSTANCE = new LocalCache();

    private LocalCache() {
    }

    public static LocalCache getInstance() {
        return INSTANCE;
    }
}
