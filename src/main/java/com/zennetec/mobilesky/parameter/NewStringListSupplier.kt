package com.zennetec.mobilesky.parameter

/** Factory for a new empty list of strings. */
internal object NewStringListSupplier : Function0<java.util.ArrayList<String>> {
    /**
     * Each call returns a new list, so callers never share one.
     */
    override fun invoke() = java.util.ArrayList<String>()
}
