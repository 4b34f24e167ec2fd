// Stand-in for the capture SDK's CustomizedBtnView: the torch button over the camera view, reporting its gestures.
package com.talreren.dce;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CustomizedBtnView extends View {
    private GestureDetector gestureDetector;

    public CustomizedBtnView(Context context) {
        super(context);
    }

    public CustomizedBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureListener(GestureDetector.OnGestureListener listener) {
        gestureDetector = listener == null ? null : new GestureDetector(getContext(), listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
