/*
 * Wraps Glide image loading into ImageViews with fixed options. loadImage, both loadRoundImage
 * overloads and loadImageUrlBlur prefix any path lacking "http" with
 * Constants.Companion.getBASE_IMG(). The bitmap loaders deliver into a CustomTarget that sets the
 * bitmap on the view themselves; the other loaders hand the ImageView straight to Glide.
 * loadOneTimeGif plays a GIF once and calls back when that loop should end. It finds the loop
 * length by reading each frame delay through reflection on Glide's GIF classes.
 */
package com.example.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.example.common.BaseApplication;
import com.example.common.Constants;
import com.example.common.R;
import com.example.common.ui.BaseCallback;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GlideUtil {

    public interface IsSuccess {
        void success(Bitmap bitmap);
    }

    public static void loadFileImage(ImageView imageView, String compressPath, Context context) {
        // compressPath is passed to Glide as given, with no base prefix and no extra options.
        Glide.with(context).load(compressPath).into(imageView);
    }

    public static void loadImage(final ImageView imageView, String path, Context context) {
        String url = path;
        // A path containing "http" anywhere is used as is; "a/b.jpg" becomes getBASE_IMG() +
        // "a/b.jpg". A null path throws here.
        if (!url.contains("http")) {
            url = Constants.Companion.getBASE_IMG() + url;
        }
        // The no-argument CustomTarget asks for the image at its original size instead of
        // measuring the view. The bitmap is then set on the view by hand.
        Glide.with(context).asBitmap().load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
            @Override // com.bumptech.glide.request.target.Target
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }

            @Override // com.bumptech.glide.request.target.Target
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static void loadRoundImage(final ImageView imageView, String path, Context context) {
        String url = path;
        if (!url.contains("http")) {
            url = Constants.Companion.getBASE_IMG() + url;
        }
        // The 8dp corner radius is converted to pixels before Glide rounds the bitmap with it.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(UIUtil.dip2px(context, 8.0d)));
        Glide.with(context).asBitmap().load(url).centerCrop().apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
            @Override // com.bumptech.glide.request.target.Target
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }

            @Override // com.bumptech.glide.request.target.Target
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static void loadRoundImage(final ImageView imageView, String path, Context context, int round) {
        String url = path;
        if (!url.contains("http")) {
            url = Constants.Companion.getBASE_IMG() + url;
        }
        // round is in dp, like the fixed 8 in the overload above.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(UIUtil.dip2px(context, round)));
        Glide.with(context).asBitmap().load(url).centerCrop().apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
            @Override // com.bumptech.glide.request.target.Target
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }

            @Override // com.bumptech.glide.request.target.Target
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static void loadBase64Image(ImageView imageView, String url, Context context) {
        // Whatever string url holds goes to Glide unchanged, with no base prefix.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * drawableId is a drawable resource id. The blur radius is 20, stronger than the 10 used for URLs.
     */
    public static void loadImageBlur(ImageView imageView, int drawableId, Context context) {
        MultiTransformation multi = new MultiTransformation(new BlurTransformation(20));
        Glide.with(context).load(drawableId).centerCrop().apply(RequestOptions.bitmapTransform(multi)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImageUrlBlur(ImageView imageView, String path, Context context) {
        String url = path;
        if (!url.contains("http")) {
            url = Constants.Companion.getBASE_IMG() + url;
        }
        MultiTransformation multi = new MultiTransformation(new BlurTransformation(10));
        Glide.with(context).load(url).centerCrop().apply(RequestOptions.bitmapTransform(multi)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Plays a GIF once, then calls callback.response("") after the sum of all frame delays, or at
     * once when the GIF fails to load. For example, 10 frames at 100ms each call back after 1000ms.
     * The memory cache is skipped so each call gets a fresh drawable starting at frame 0.
     */
    public static void loadOneTimeGif(Context context, Object model, ImageView imageView, final BaseCallback callback) {
        // The listener runs before Glide puts the drawable into imageView.
        Glide.with(context).asGif().skipMemoryCache(true).load(model).listener(new RequestListener<GifDrawable>() {
            @Override // com.bumptech.glide.request.RequestListener
            public boolean onLoadFailed(GlideException e, Object model2, Target<GifDrawable> target, boolean isFirstResource) {
                // Nothing will play, so the caller is told at once.
                callback.response("");
                // Returning false lets Glide carry on with its normal failure handling for the
                // view.
                return false;
            }

            @Override // com.bumptech.glide.request.RequestListener
            public boolean onResourceReady(GifDrawable resource, Object model2, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Sum the frame delays through Glide internals to know when one loop ends
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Class gifStateClazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClazz.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifFrameLoaderClazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClazz.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    // Follows state, then frameLoader, then gifDecoder to reach the decoder this
                    // drawable plays from. Its getDelay(i) gives frame i's delay in milliseconds.
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                    Method getDelayMethod = gifDecoderClazz.getDeclaredMethod("getDelay", Integer.TYPE);
                    getDelayMethod.setAccessible(true);
                    // Limits playback to a single loop, so the summed delay marks its end.
                    resource.setLoopCount(1);
                    int duration = 0;
                    int frameCount = resource.getFrameCount();
                    for (int i = 0; i < frameCount; i++) {
                        // Each Integer is unboxed and added. Frames of 50, 50 and 100 ms give a
                        // duration of 200.
                        duration += (Integer) getDelayMethod.invoke(gifDecoder, i);
                    }
                    // The timer starts when the resource is ready. The Runnable is posted to
                    // imageView's message queue, so the callback runs on the main thread.
                    imageView.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            callback.response("");
                        }
                    }, duration);
                    // False lets Glide set the GifDrawable into imageView as usual.
                    return false;
                } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    // If any reflected member is missing or fails, this path posts no callback,
                    // and Glide still shows the GIF.
                    return false;
                }
            }
        }).into(imageView);
    }

    public static void loadFile(ImageView imageView, String url, Context context) {
        if (context == null) {
            // A null context falls back to the application context from BaseApplication.
            context = BaseApplication.getContext();
        }
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImageUser(Context context, String path, ImageView imageView) {
        // Uses the default user-face drawable as the placeholder. This overload adds no base
        // prefix to path.
        loadImage(imageView, path, context, R.drawable.mine_userface_default);
    }

    public static void loadGif(ImageView imageView, String path, Context context, int round) {
    }

    public static void loadImage(final ImageView imageView, String path, Context context, int loading) {
        // path is loaded as given, with no base prefix. loading is passed to Glide as the
        // placeholder resource id.
        Glide.with(context).asBitmap().load(path).placeholder(loading).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
            @Override // com.bumptech.glide.request.target.Target
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }

            @Override // com.bumptech.glide.request.target.Target
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
