// Stand-in for the capture SDK's OrientationLiveData: the display rotation (Surface.ROTATION_*) as the device turns.
package com.talreren.dce;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

import androidx.lifecycle.LiveData;

class OrientationLiveData extends LiveData<Integer> {
    private final OrientationEventListener listener;

    OrientationLiveData(Context context, int initialRotation) {
        setValue(initialRotation);
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int rotation;
                if (orientation >= 45 && orientation < 135) {
                    rotation = Surface.ROTATION_270;
                } else if (orientation >= 135 && orientation < 225) {
                    rotation = Surface.ROTATION_180;
                } else if (orientation >= 225 && orientation < 315) {
                    rotation = Surface.ROTATION_90;
                } else {
                    rotation = Surface.ROTATION_0;
                }
                Integer current = getValue();
                if (current == null || current != rotation) {
                    postValue(rotation);
                }
            }
        };
    }

    @Override
    protected void onActive() {
        listener.enable();
    }

    @Override
    protected void onInactive() {
        listener.disable();
    }
}
