package app.safeargs

import android.os.Bundle

/**
 * 안전한 Arguments 제공 인터페이스.
 */
public interface SafeArgsProvider {
    /**
     * Implementations return a non-null Bundle even when the fragment has none.
     */
    public val safeArguments: Bundle
}
