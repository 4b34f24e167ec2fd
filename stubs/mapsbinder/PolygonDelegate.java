// Stand-in for the binder plumbing inside play-services-maps (its obfuscated internal helpers have other names and members): the map listeners' stubs and proxies in maps/internal build on it.
package mapsbinder;

import android.os.IInterface;

/**
 * Remote handle to a map's polygon.
 */
public interface PolygonDelegate extends IInterface
{
}
