package com.example.newenergy.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.example.newenergy.utils.CustomDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app's screens: sets the layout, binds the views, then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    private CompositeDisposable compositeDisposable;
    private CustomDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    public abstract int getLayoutId();

    protected abstract void init();

    public Context getContext() {
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomDialog(this, "请稍等...");
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public <T> ObservableTransformer<T, T> transformHttp() {
        return transformHttp(false);
    }

    /**
     * Runs the request off the main thread and answers on it; an answer whose status is not "0"
     * arrives as an error carrying the server's message.
     */
    public <T> ObservableTransformer<T, T> transformHttp(final boolean showDialog) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .map(HttpResult::check)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (showDialog) {
                        showProgress();
                    }
                })
                .doFinally(() -> {
                    if (showDialog) {
                        hideProgress();
                    }
                });
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void unDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unDisposable();
        hideProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
