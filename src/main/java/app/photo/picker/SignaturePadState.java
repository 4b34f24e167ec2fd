/*
 * View model that holds two observable flags for a signature pad, enabled and empty. The plain
 * getters and setters read and write the same ObservableBoolean fields that bindings observe.
 */
package app.photo.picker;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

public class SignaturePadState extends AndroidViewModel {
    /**
     * Starts true, so the pad is enabled until setEnabled(false) is called.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    /**
     * Whether the pad holds no ink; the signature view reports each change.
     */
    public final ObservableBoolean empty = new ObservableBoolean(true);

    public SignaturePadState(Application application) {
        super(application);
    }

    public boolean getEnabled() {
        return this.enabled.get();
    }

    public void setEnabled(boolean z) {
        this.enabled.set(z);
    }

    public boolean isEmpty() {
        return this.empty.get();
    }

    public void setEmpty(boolean empty) {
        this.empty.set(empty);
    }
}
