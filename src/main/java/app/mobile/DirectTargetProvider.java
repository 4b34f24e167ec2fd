package app.mobile;

/**
 * Supplies the session's DirectTarget (AppModule2 asks it on each provide call).
 */
public interface DirectTargetProvider {
    DirectTarget get();
}
