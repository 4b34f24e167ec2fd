/*
 * Runnable that, when run, looks up the failure listener of its ConnectionOwner and passes it a
 * new ConnectionResult built with status code 4.
 */
package api.pending;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailureNotifier implements Runnable
{
    
    final ConnectionOwner owner;
    
    ConnectionFailureNotifier(final ConnectionOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        ConnectionOwner.getFailureListener(this.owner).onFailure(new ConnectionResult(4));
    }
    
}
