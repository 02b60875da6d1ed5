package app.ui

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG
import java.nio.Buffer
import java.nio.ByteBuffer

class SvgResourceTranscoder(private val mode: Int) : i8.d_2<Any, Any> {
    override fun a(toTranscode: w7.l_2<Any>, options: u7.g): w7.l_2<Any> {
        // Mode 0 renders the SVG into a PictureDrawable; any other mode returns the data as a byte
        // array.
        when (mode) {
            0 -> {
                val picture: Picture = (toTranscode.get() as SVG).renderToPicture()
                return c8.c_2<Any>(PictureDrawable(picture))
            }
            else -> {
                val data: ByteBuffer = ( ( toTranscode.get() as h8.c_2 ).a.a.a.getData() ).asReadOnlyBuffer()
                // Reuse the backing array when it covers the whole buffer, otherwise copy the contents
                val bytes: ByteArray = if (!data.isReadOnly && data.hasArray() &&
                    data.arrayOffset() == 0 && data.limit() == data.array().size
                ) {
                    data.array()
                } else {
                    // A separate view leaves the position of data untouched.
                    val copy = data.asReadOnlyBuffer()
                    val result = ByteArray(copy.limit())
                    (copy as Buffer).position(0)
                    copy.get(result)
                    result
                }
                return c8.c_2<Any>(bytes)
            }
        }
    }

}
