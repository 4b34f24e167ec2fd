package maps.internal;

import android.os.IInterface;

/**
 * Remote listener for taps on the map.
 */
public interface OnMapClickListener extends IInterface
{
}
