/*
 * Declares what a screen must offer to network calls: progress show and hide, toasts, a Context,
 * subscription tracking, and transformers that are applied to BaseBean-wrapped observables.
 */
package com.example.newenergy.base;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

public interface IBaseHttp {

    void addDisposable( Disposable disposable);
    void showProgress();
    void hideProgress();

    <T> ObservableTransformer<BaseBean<T>, BaseBean<T>> transformHttp();

    <T> ObservableTransformer<BaseBean<T>, BaseBean<T>> transformHttp(boolean showDialog);

    void showToast(String text);

    Context getContext();
    void unDisposable();


}
