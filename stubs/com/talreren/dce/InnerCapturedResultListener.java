// Stand-in for the capture SDK's InnerCapturedResultListener: receives the region auto-zoom should move to.
package com.talreren.dce;

import android.graphics.Rect;

interface InnerCapturedResultListener {
    void onAutoZoomRectReceived(Rect rect);
}
