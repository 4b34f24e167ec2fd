package maps.internal;

import android.os.IInterface;

/**
 * Remote listener for changes of the my-location dot.
 */
public interface OnMyLocationChangeListener extends IInterface
{
}
