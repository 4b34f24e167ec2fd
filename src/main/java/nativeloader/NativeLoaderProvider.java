/*
 * Supplies the Mapbox SDK with a library loader that loads native code through System.loadLibrary.
 */
package nativeloader;

import com.mapbox.mapboxsdk.LibraryLoader;
import com.mapbox.mapboxsdk.LibraryLoaderProvider;

public class NativeLoaderProvider implements LibraryLoaderProvider {

    @Override
    public LibraryLoader getDefaultLibraryLoader() {
        return new NativeLibraryLoader();
    }

    private static class NativeLibraryLoader extends LibraryLoader {

        @Override
        public void load(String library) {
            // Resolves the bare name to the platform file, such as libfoo.so for foo.
            System.loadLibrary(library);
        }

    }

}
