/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: ModelLoader. Hands on to
 * the served glide 4.12.0: an mj is a Glide ModelLoader, and its load data is Glide's LoadData.
 */
package com.norrinix;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public interface mj<M, D> extends ModelLoader<M, D> {
    /** buildLoadData */
    mj.a<D> a(M model, int width, int height, zf options);

    /** handles */
    boolean a(M model);

    @Override
    default LoadData<D> buildLoadData(M model, int width, int height, Options options) {
        return a(model, width, height, new zf(options));
    }

    @Override
    default boolean handles(M model) {
        return a(model);
    }

    /** LoadData: the cache key of a model and the fetcher that loads it. */
    class a<D> extends LoadData<D> {
        public a(Key sourceKey, DataFetcher<D> fetcher) {
            super(sourceKey, fetcher);
        }
    }
}
