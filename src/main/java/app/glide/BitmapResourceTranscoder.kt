/*
 * Lets Glide hand a decoded BitmapResource back as the Bitmap result without converting it.
 */
package app.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/**
 * Pass-through transcoder: a BitmapResource already is a Bitmap resource.
 */
internal class BitmapResourceTranscoder : ResourceTranscoder<BitmapResource, Bitmap> {
    override fun transcode(toTranscode: Resource<BitmapResource>, options: Options): Resource<Bitmap> {
        // The inner BitmapResource is returned as is, so no pixels are touched and its pool
        // recycling stays in effect.
        return toTranscode.get()
    }
}
