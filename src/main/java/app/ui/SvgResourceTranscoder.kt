/*
 * Glide transcoder whose behaviour is fixed by the mode passed at construction. Mode 0 renders a
 * decoded SVG to a Picture and wraps it in a PictureDrawable. Any other mode takes a GifDrawable's
 * buffer and returns its bytes as a ByteArray. The incoming resource must match the mode, or the
 * cast throws ClassCastException.
 */
package app.ui

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import java.nio.Buffer
import java.nio.ByteBuffer

class SvgResourceTranscoder(private val mode: Int) : ResourceTranscoder<Any, Any> {
    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any> {
        when (mode) {
            0 -> {
                val picture: Picture = (toTranscode.get() as SVG).renderToPicture()
                return SimpleResource<Any>(PictureDrawable(picture))
            }
            else -> {
                val data: ByteBuffer = ( ( toTranscode.get() as GifDrawable ).buffer ).asReadOnlyBuffer()
                // Reuse the backing array when it covers the whole buffer, otherwise copy the contents
                val bytes: ByteArray = if (!data.isReadOnly && data.hasArray() &&
                    data.arrayOffset() == 0 && data.limit() == data.array().size
                ) {
                    data.array()
                } else {
                    val copy = data.asReadOnlyBuffer()
                    // The array is sized by limit and filled from position 0, so it gets every
                    // byte up to the limit, whatever position the source buffer was at.
                    val result = ByteArray(copy.limit())
                    (copy as Buffer).position(0)
                    copy.get(result)
                    result
                }
                return SimpleResource<Any>(bytes)
            }
        }
    }

}
