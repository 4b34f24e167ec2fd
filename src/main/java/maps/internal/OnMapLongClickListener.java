package maps.internal;

import android.os.IInterface;

/**
 * Remote listener for long presses on the map.
 */
public interface OnMapLongClickListener extends IInterface
{
}
