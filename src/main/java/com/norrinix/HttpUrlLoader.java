package com.norrinix;

import java.io.InputStream;

/**
 * An {@link mj} that loads {@link InputStream}s for {@link fj} models through an {@link rp.a}.
 */
public class HttpUrlLoader implements mj<fj, InputStream> {

    public final rp.a factory;

    /**
     * Creates {@link HttpUrlLoader}s; without an explicit factory a shared default one is used.
     */
    public static class HttpUrlLoaderFactory implements nj<fj, InputStream> {
        public static volatile rp.a DEFAULT_FACTORY;
        public final rp.a factory;

        // Lazily creates the shared default factory.
        public static rp.a getDefaultFactory() {
            // The volatile field makes the fully built lq visible to threads that skip the lock in
            // this double-checked pattern.
            if (DEFAULT_FACTORY == null) {
                synchronized (HttpUrlLoaderFactory.class) {
                    if (DEFAULT_FACTORY == null) {
                        DEFAULT_FACTORY = new lq();
                    }
                }
            }
            return DEFAULT_FACTORY;
        }

        public HttpUrlLoaderFactory() {
            this(getDefaultFactory());
        }

        public HttpUrlLoaderFactory(rp.a factory) {
            this.factory = factory;
        }

        @Override
        public mj<fj, InputStream> a(qj multiFactory) {
            // multiFactory is unused; every loader built here shares this factory.
            return new HttpUrlLoader(factory);
        }
        @Override
        public void a() {
            // Do nothing.
        }
    }

    public HttpUrlLoader(rp.a factory) {
        this.factory = factory;
    }

    @Override
    public mj.a<InputStream> a(fj model, int width, int height, zf options) {
        // width, height and options do not affect the load; only the model and the factory are
        // used.
        return new mj.a<InputStream>(model, new sf(factory, model));
    }

    @Override
    public boolean a(fj model) {
        // This loader accepts every fj model.
        return true;
    }
}
