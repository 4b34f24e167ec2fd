package app.mobile;

/**
 * The DirectTarget the session module provides; AppModule2 hands on what its DirectTargetProvider supplies.
 */
public interface DirectTarget {
}
