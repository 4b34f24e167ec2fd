package app.mobile;

/**
 * Retrofit service the app module creates on the shared builder; it declares no calls.
 */
public interface ApiService {
}
