// Stand-in for the indoor-positioning SDK's storage hook (com.alrirex, no registry serves it): where the SDK keeps its files.
package com.alrirex.android.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface AlriRexStorage {
    InputStream get(String key) throws IOException;

    OutputStream set(String key);
}
