package maps.internal;

import android.os.IInterface;

/**
 * Remote callback for the end of the map's first rendering.
 */
public interface OnMapLoadedCallback extends IInterface
{
}
