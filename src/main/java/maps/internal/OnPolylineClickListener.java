package maps.internal;

import android.os.IInterface;

/**
 * Remote listener for taps on a polyline.
 */
public interface OnPolylineClickListener extends IInterface
{
}
