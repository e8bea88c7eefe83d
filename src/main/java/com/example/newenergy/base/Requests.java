package com.example.newenergy.base;

import android.content.Context;

import com.example.newenergy.utils.CustomDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A screen's requests (BaseActivity, BaseFragment): what transformHttp does with them, their progress dialog,
 * and cancelling them.
 */
final class Requests {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private CustomDialog progress;

    /** Passes a successful answer on; any other answer becomes an error with the server's message. */
    private static <T> T check(T answer) {
        if (answer instanceof BaseNoBean && !"0".equals(((BaseNoBean) answer).getStatus())) {
            throw new IllegalStateException(((BaseNoBean) answer).getMsg());
        }
        return answer;
    }

    /** Runs the request off the main thread and answers on it, with the progress shown while it runs if asked. */
    <T> ObservableTransformer<T, T> transform(final boolean showDialog, final Runnable show, final Runnable hide) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .map(Requests::check)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    add(disposable);
                    if (showDialog) {
                        show.run();
                    }
                })
                .doFinally(() -> {
                    if (showDialog) {
                        hide.run();
                    }
                });
    }

    void showProgress(Context context) {
        if (progress == null) {
            progress = new CustomDialog(context, "请稍等...");
        }
        progress.show();
    }

    void hideProgress() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    void add(Disposable disposable) {
        disposables.add(disposable);
    }

    void clear() {
        disposables.clear();
    }
}
