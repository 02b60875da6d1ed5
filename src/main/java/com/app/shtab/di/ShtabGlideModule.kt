/*
 * Configures Glide so that network image loads go through an OkHttp client taken from Koin under
 * the "okHttpClientImages" qualifier, rebuilt with the shared timeouts and a dispatcher that
 * allows ten concurrent requests per host. It also adds SVG support, decoding input streams into
 * SVG and transcoding SVG into PictureDrawable. It also sets an internal disk cache directory
 * named "glide" and a global request listener that logs failures. The client is resolved lazily on
 * the first registerComponents call through Koin's global context, so Koin must be started before
 * Glide initializes.
 */
package com.app.shtab.di

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import app.ui.SvgResourceTranscoder
import app.ui.SvgStreamDecoder
import com.bumptech.glide.Registry
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.caverock.androidsvg.SVG
import java.io.InputStream
import java.util.Objects
import app.di.ClientTimeouts
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.StringQualifier
import timber.log.Timber
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
class ShtabGlideModule : AppGlideModule(), KoinComponent {

    /**
     * Resolved at most once, on first use in registerComponents(), and needs a definition registered under this
     * qualifier.
     */
    private val okHttpConfig: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Must match the qualifier that the image client definition was registered under, or the
        // lookup below fails.
        val qualifier = StringQualifier("okHttpClientImages")
        val component: KoinComponent = this
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(OkHttpClient::class, qualifier, null) as OkHttpClient
    }

    /**
     * Every Koin lookup in this class goes through the global context, so Koin must be started
     * before Glide calls registerComponents.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The first read here performs the Koin lookup; if no definition exists, Koin throws at
        // this point and component registration is aborted.
        val client = okHttpConfig
        // Copy the injected client's configuration into a new builder
        val builder = client.newBuilder()
        // Runs after the copy so its settings override copied values, and before the next line,
        // which replaces the dispatcher again.
        ClientTimeouts.applyTimeouts(builder)
        // Replaces the dispatcher copied from the injected client, so this client does not share
        // its request queue and uses its own per-host cap of ten.
        builder.dispatcher(Dispatcher().apply { maxRequestsPerHost = 10 })
        // replace removes the existing GlideUrl-to-InputStream loaders, so every URL load uses the
        // client built above.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(builder.build()))
        // Turns decoded SVG resources into PictureDrawable; it works together with the stream
        // decoder appended below.
        registry.register(
            SVG::class.java,
            PictureDrawable::class.java,
            SvgResourceTranscoder(0) as ResourceTranscoder<SVG, PictureDrawable>
        )
        // Adds a decoder from InputStream to SVG under the "legacy_append" bucket name; its output
        // is what the transcoder above converts into a drawable.
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, SvgStreamDecoder())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(2)
        // The cache lives in a "glide" subfolder of the app's internal cache directory, with its
        // size taken from MaxCacheSize.SIZE_500_MB.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "glide", MaxCacheSize.SIZE_500_MB.bytes))

        val listener = ImageLoadListener()
        // As a global listener, it receives callbacks for every request, in addition to any
        // listener set on an individual request.
        builder.addGlobalRequestListener(listener)
    }

    class ImageLoadListener : RequestListener<Any> {
        /**
         * Returning false leaves failure handling to Glide, so error placeholders and per-request
         * listeners still run.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
            Timber.e(e)
            return false
        }

        @SuppressLint("BinaryOperationInTimber")
        override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, source: DataSource, isFirstResource: Boolean): Boolean {
            if (source == DataSource.REMOTE) {
                Objects.toString(source)
                Objects.toString(model)
                if (resource is Drawable) {
                    resource.intrinsicWidth
                    resource.intrinsicHeight
                }
            }
            // Returning false lets Glide deliver the resource to the target as usual.
            return false
        }
    }
}
