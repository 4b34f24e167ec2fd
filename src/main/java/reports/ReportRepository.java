package reports;

/**
 * The session's report repository, handed out by the app module.
 */
public class ReportRepository {
}
