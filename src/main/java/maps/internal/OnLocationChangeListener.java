package maps.internal;

import android.os.IInterface;

/**
 * Listener a location source pushes its location fixes to.
 */
public interface OnLocationChangeListener extends IInterface
{
}
