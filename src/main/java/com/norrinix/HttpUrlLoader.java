package com.norrinix;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * A {@link ModelLoader} that loads {@link InputStream}s for {@link GlideUrl} models through a
 * {@link Call.Factory}.
 */
public class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    public final Call.Factory factory;

    /**
     * Creates {@link HttpUrlLoader}s; without an explicit factory a shared default one is used.
     */
    public static class HttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public static volatile Call.Factory DEFAULT_FACTORY;
        public final Call.Factory factory;

        // Lazily creates the shared default factory.
        public static Call.Factory getDefaultFactory() {
            // The volatile field makes the fully built client visible to threads that skip the lock in
            // this double-checked pattern.
            if (DEFAULT_FACTORY == null) {
                synchronized (HttpUrlLoaderFactory.class) {
                    if (DEFAULT_FACTORY == null) {
                        DEFAULT_FACTORY = new OkHttpClient();
                    }
                }
            }
            return DEFAULT_FACTORY;
        }

        public HttpUrlLoaderFactory() {
            this(getDefaultFactory());
        }

        public HttpUrlLoaderFactory(Call.Factory factory) {
            this.factory = factory;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // multiFactory is unused; every loader built here shares this factory.
            return new HttpUrlLoader(factory);
        }
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public HttpUrlLoader(Call.Factory factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // width, height and options do not affect the load; only the model and the factory are
        // used.
        return new LoadData<InputStream>(model, new OkHttpStreamFetcher(factory, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // This loader accepts every GlideUrl model.
        return true;
    }
}
