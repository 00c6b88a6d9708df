/*
 * Rounds a Glide image's corners with a radius converted once from dp to pixels.
 */
package transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation that rounds an image's corners by a radius given in dp.
 */
class RoundedCorners(context: Context, radiusDp: Float) : BitmapTransformation() {
    /**
     * Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
     */
    private val radiusPx: Int = (radiusDp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key carries the pixel radius, so images rounded with different radii are cached
        // apart. equals and hashCode use the same value, so Glide treats equal radii as one
        // transformation.
        messageDigest.update("transform.RoundedCorners$radiusPx".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is RoundedCorners && other.radiusPx == radiusPx

    override fun hashCode(): Int = "transform.RoundedCorners".hashCode() * 31 + radiusPx
}
