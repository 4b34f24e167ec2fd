// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): AR plane data handed to the engine.
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.ArrayList;

public class ArPlaneList extends ArrayList<float[]> {
}
