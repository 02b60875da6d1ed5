package com.app.shtab.certificates

import android.content.Context
import com.app.shtab.certificates.rootstore.IsrgRootX1
import com.app.shtab.certificates.rootstore.IsrgRootX2
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import trust.CertificateProvider
import trust.CertificateSet
import certificates.CertificateStore
import truststore.CertificateStoreImpl

val certModule = module {
  // This set starts empty. No certificates are added to it here.
  single { CertificateSet(certificates = emptySet()) }

  single<CertificateProvider> {
    val context: Context = androidContext()
    // Koin creates this singleton once, on first request, from the application context. Only the
    // two ISRG roots ship as raw resources; they anchor every Let's Encrypt chain.
    LetsEncryptCertificateProviderImpl(
        setOf(
            IsrgRootX1(context = context),
            IsrgRootX2(context = context)))
  }

  single<CertificateStore> { CertificateStoreImpl(get()) }
}
