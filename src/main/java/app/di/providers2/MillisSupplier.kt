/*
 * Narrows the javax.inject Provider to Long values, which are read through get().
 */
package app.di.providers2

import javax.inject.Provider

interface MillisSupplier : Provider<Long>
