package com.app.shtab.di

/** Disk cache sizes for Glide's cache (ShtabGlideModule). */
enum class MaxCacheSize(val bytes: Long) {
    SIZE_500_MB(500L * 1024 * 1024)
}
