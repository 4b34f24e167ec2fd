/*
 * Hook for loading a native library; SqlCipherLibraryLoader implements it.
 */
package app.storage

interface NativeLibraryLoader {
    fun loadLibrary()
}
