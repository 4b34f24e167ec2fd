package maps.internal;

import android.os.IInterface;

/**
 * Remote adapter that supplies a marker's info window views.
 */
public interface InfoWindowAdapter extends IInterface
{
}
