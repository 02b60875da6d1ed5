/*
 * Glide decoder that parses a stream as an SVG. When Glide requests a concrete width or height, it
 * sets that as the document size. handles always returns true, so every stream offered is claimed.
 * A parse error is logged and yields null.
 */
package app.ui

import app.logging.Logger
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.InputStream

class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    override fun decode(source: InputStream, w: Int, h: Int, options: Options): Resource<SVG>? {
        try {
            val svg: SVG = SVG.getFromInputStream(source)
            // SIZE_ORIGINAL leaves the SVG's own dimension untouched.
            if (w != Target.SIZE_ORIGINAL) {
                // Throws IllegalArgumentException("SVG document is empty") without a root element.
                svg.documentWidth = w.toFloat()
            }
            if (h != Target.SIZE_ORIGINAL) {
                svg.documentHeight = h.toFloat()
            }
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            Logger.errorThrowable(ex)
        }
        return null
    }
}
