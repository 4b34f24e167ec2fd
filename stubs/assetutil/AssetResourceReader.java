// Stand-in for the capture SDK's asset reader (package assetutil, no registry serves it): reads an app asset whole.
package assetutil;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetResourceReader {
    private AssetResourceReader() {
    }

    /** The asset's bytes, or null when it cannot be read. */
    public static byte[] readBytes(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset as UTF-8 text, or "" when it cannot be read. */
    public static String readString(Context context, String path) {
        byte[] bytes = readBytes(context, path);
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
