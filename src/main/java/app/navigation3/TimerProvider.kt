/*
 * Hands out a new daemon-thread Timer on every get call.
 */
package app.navigation3

import java.util.Timer
import javax.inject.Provider

class TimerProvider : Provider<Timer> {
    override fun get(): Timer = Timer(true)
}
