package maps.internal;

import android.os.IInterface;

/**
 * Remote callback that receives the map once it is ready.
 */
public interface IOnMapReadyCallback extends IInterface
{
}
