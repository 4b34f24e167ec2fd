/*
 * Immutable holder that keeps a client of type e_2, a value of type h and a Runnable together, set
 * once in the constructor and read through public final fields.
 */
package api.pending;

public final class CallbackHolder
{
    public final com.google.android.gms.common.api.internal.e_2 client;
    public final com.google.android.gms.common.api.internal.h result;
    public final Runnable callback;
    
    public CallbackHolder(final com.google.android.gms.common.api.internal.e_2 client, final com.google.android.gms.common.api.internal.h result, final Runnable callback) {
        this.client = client;
        this.result = result;
        this.callback = callback;
    }
    
}
