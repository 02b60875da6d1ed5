package com.app.shtab.di

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import app.ui.SvgResourceTranscoder
import app.ui.SvgStreamDecoder
import com.bumptech.glide.Registry
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.integration.okhttp3.b_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.caverock.androidsvg.SVG
import java.io.InputStream
import java.util.Objects
import network.OkHttpBuilderConfigurator
import rj.j_2
import rj.s_2
import y7.e_2

/**
 * Glide setup: network loading through the "okHttpClientImages" client, an SVG decoding chain,
 * cache sizing and a load listener.
 */
class ShtabGlideModule : k8.a_2(), jk.a_2 {

    /**
     * Resolved at most once, on first use in a(), and needs a definition registered under this
     * qualifier.
     */
    private val okHttpConfig: s_2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val qualifier = rk.b_2("okHttpClientImages")
        val component: jk.a_2 = this
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        val scope = if (component is jk.b_2) component.scope else component.getKoin().a.d
        scope.b(null, s_2::class, qualifier) as s_2
    }

    override fun getKoin(): ik.a_2 = kk.a_2.a.a()

    override fun a(context: Context, glide: c_2, registry: Registry) {
        val client = okHttpConfig
        // Copy the injected client's configuration into a new builder
        val builder = s_2.a_2()
        builder.a = client.a
        builder.b = client.b
        // addAll copies the entries, so later additions to the builder's lists leave the injected
        // client's lists unchanged.
        builder.c.addAll(client.c)
        builder.d.addAll(client.d)
        builder.e = client.e
        builder.f = client.f
        builder.g = client.g_3
        builder.h = client.h
        builder.i = client.i
        builder.j = client.j
        builder.k = client.k
        builder.l = client.l
        builder.m = client.m
        builder.n = client.n
        builder.o = client.o
        builder.p = client.p
        builder.q = client.q
        builder.r = client.r
        builder.s = client.s
        builder.t = client.t
        builder.u = client.u
        builder.v = client.v
        builder.w = client.w
        builder.x = client.x
        builder.y = client.y
        builder.z = client.z
        builder.A = client.A
        builder.B = client.B
        builder.C = client.C
        builder.D = client.D
        builder.E = client.E
        // Runs after the copy so its settings override copied values, and before the next line,
        // which replaces field a again.
        OkHttpBuilderConfigurator.configure(builder)
        builder.a = j_2().apply { e(10) }
        registry.k(b_2.a_2(s_2(builder)))
        // With the decoder below, this forms the chain InputStream to SVG to PictureDrawable.
        registry.j(
            SVG::class.java,
            PictureDrawable::class.java,
            SvgResourceTranscoder(0)
        )
        // Registered in the "legacy_append" bucket, so it is tried after stream decoders in
        // earlier buckets.
        registry.d(SvgStreamDecoder(), InputStream::class.java, SVG::class.java, "legacy_append")
    }

    override fun b(context: Context, builder: d_2) {
        builder.l = 2
        builder.i = e_2(context, "glide", MaxCacheSize.SIZE_500_MB.bytes)

        val listener = ImageLoadListener()
        // Keeps listeners added earlier and creates the list only when it is absent.
        if (builder.p == null) {
            builder.p = ArrayList()
        }
        builder.p.add(listener)
    }

    class ImageLoadListener : m8.c_2<Any> {
        override fun a(e: GlideException?) {
            cl.a_2.c(e)
        }

        @SuppressLint("BinaryOperationInTimber")
        override fun b(resource: Any?, model: Any?, source: DataSource?) {
            if (source == DataSource.REMOTE) {
                Objects.toString(source)
                Objects.toString(model)
                if (resource is Drawable) {
                    resource.intrinsicWidth
                    resource.intrinsicHeight
                }
            }
        }
    }
}
