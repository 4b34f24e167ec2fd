package app.evrotix;

/**
 * A screen that names itself for analytics: the navigator tracks the identifier of each fragment
 * it shows that implements this.
 */
public interface IdentifierSource {
    String getIdentifier();
}
