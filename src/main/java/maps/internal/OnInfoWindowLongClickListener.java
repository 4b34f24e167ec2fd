package maps.internal;

import android.os.IInterface;

/**
 * Remote listener for long presses on a marker's info window.
 */
public interface OnInfoWindowLongClickListener extends IInterface
{
}
