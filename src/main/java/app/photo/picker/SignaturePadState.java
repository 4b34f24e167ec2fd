package app.photo.picker;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

public class SignaturePadState extends AndroidViewModel {
    /**
     * Starts enabled. It is observable, so bound views update when setEnabled changes it.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    public SignaturePadState(Application application) {
        super(application);
    }

    public boolean getEnabled() {
        return this.enabled.get();
    }

    public void setEnabled(boolean z) {
        this.enabled.set(z);
    }
}
