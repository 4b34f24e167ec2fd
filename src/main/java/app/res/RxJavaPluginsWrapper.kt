/*
 * Passes an error handler to RxJava's process-wide RxJavaPlugins error hook.
 */
package app.res

class RxJavaPluginsWrapper {
    fun setErrorHandler(handler: io.reactivex.rxjava3.functions.Consumer<Throwable>) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(handler)
    }
}
