package logging

/**
 * The app-wide log writer, tagged "AppLogger".
 */
object AppLogger : LogWriter("AppLogger")
