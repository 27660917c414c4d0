/*
 * Runs a countdown on a text view. The view is disabled on subscribe and shows the seconds left
 * once a second, from 60 down to 0. When the count ends it is re-enabled with a retry label. Both
 * methods build the same RxJava chain; startTime2 also greys the text and restores the saved
 * colors at the end. The Disposable is not kept, so each countdown runs until it completes.
 */
package com.example.common.util;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class IdentifyCodeTool {
    public static void startTime(final AppCompatTextView tvGetCode) {
        // interval emits 0, 1, 2 and so on, starting at time zero. take(61) stops after the value
        // 60, so map yields 60 down to 0, and onComplete follows right after the 0 label.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L).map(new Function<Long, Long>() {
            public Long apply(Long elapsed) throws Exception {
                return 60 - elapsed;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) throws Exception {
                // doOnSubscribe runs on the caller's thread during subscribe, so the view is
                // disabled before the first tick arrives.
                tvGetCode.setEnabled(false);
            }
        }).subscribe(new Observer<Long>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(Long secondsLeft) {
                // secondsLeft runs 60, 59, … 0, one value per second.
                tvGetCode.setText(secondsLeft + "秒后重发");
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
                // Runs after the final value and restores the view for another request.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新获取");
            }
        });
    }

    /**
     * Same as startTime, but greys the text while it counts and uses a different label.
     */
    public static void startTime2(final AppCompatTextView tvGetCode) {
        // Saved before greying so onComplete can restore the original colors, including any
        // state-dependent ones.
        final ColorStateList textColors = tvGetCode.getTextColors();
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L).map(new Function<Long, Long>() {
            public Long apply(Long elapsed) throws Exception {
                return 60 - elapsed;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) throws Exception {
                tvGetCode.setEnabled(false);
                // Greys the label only while the countdown runs; onComplete puts textColors back.
                tvGetCode.setTextColor(Color.parseColor("#999999"));
            }
        }).subscribe(new Observer<Long>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(Long secondsLeft) {
                tvGetCode.setText("(重新发送 " + secondsLeft + "s)");
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(textColors);
                tvGetCode.setText("重新获取");
            }
        });
    }
}
