/*
 * Holds an image parameter value and relays image data and clear events to one optional listener.
 * The stored value and the relayed events are independent: publishImage and clear do not change
 * what getImage returns, and setImage notifies nobody.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;

public class ImageParam
{
    public interface ImageListener
    {
        void onImageData(ImageParamValue.ImageData image);
        void onClear();
    }

    private ImageListener listener;
    private ImageParamValue image;

    /**
     * Package-private, so instances are built within this package, for example by
     * ImageParamProvider.
     */
    ImageParam() { }

    /**
     * With no listener set, the image data is dropped.
     */
    public void publishImage(ImageParamValue.ImageData image)
    {
        if (listener != null) {
            listener.onImageData(image);
        }
    }

    public ImageParamValue getImage()
    {
        return image;
    }

    protected void setImageListener(ImageListener listener)
    {
        this.listener = listener;
    }

    public void setImage(ImageParamValue image)
    {
        this.image = image;
    }


    public void clear()
    {
        if (listener != null)
        {
            listener.onClear();
        }
    }
}
