package app.ui

import app.logging.Logger
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.InputStream

class SvgStreamDecoder : u7.h_2<InputStream, SVG> {
    override fun a(source: InputStream, options: u7.g): Boolean {
        // Accepts every stream; parse failures show up later as a null result from decoding.
        return true
    }

    override fun b(source: InputStream, w: Int, h: Int, options: u7.g): w7.l_2<SVG>? {
        try {
            val svg: SVG = SVG.getFromInputStream(source)
            // Only a concrete target size is written to the root. SIZE_ORIGINAL keeps the
            // document's own dimension.
            if (w != Target.SIZE_ORIGINAL) {
                val root = svg.a_5 ?: throw IllegalArgumentException("SVG document is empty")
                root.s = SVG.o_2(w.toFloat())
            }
            if (h != Target.SIZE_ORIGINAL) {
                val root = svg.a_5 ?: throw IllegalArgumentException("SVG document is empty")
                root.t = SVG.o_2(h.toFloat())
            }
            return c8.c_2(svg)
        } catch (ex: SVGParseException) {
            Logger.errorThrowable(ex)
        }
        // Parse errors are logged and give null. Other exceptions, including the empty-document
        // case, propagate.
        return null
    }
}
