package util2;

/**
 * The session's troubleshooting contract, handed out by the app module.
 */
public class TroubleshootingContract {
}
