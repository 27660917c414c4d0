/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: ModelLoaderFactory. Hands
 * on to the served glide 4.12.0: an nj is a Glide ModelLoaderFactory, so it can be registered.
 */
package com.norrinix;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface nj<M, D> extends ModelLoaderFactory<M, D> {
    /** build */
    mj<M, D> a(qj multiFactory);

    /** teardown */
    void a();

    @Override
    default ModelLoader<M, D> build(MultiModelLoaderFactory multiFactory) {
        return a(new qj(multiFactory));
    }

    @Override
    default void teardown() {
        a();
    }
}
