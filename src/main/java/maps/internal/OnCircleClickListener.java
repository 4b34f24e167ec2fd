package maps.internal;

import android.os.IInterface;

/**
 * Remote listener for taps on a circle.
 */
public interface OnCircleClickListener extends IInterface
{
}
