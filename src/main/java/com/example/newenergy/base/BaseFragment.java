package com.example.newenergy.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.newenergy.utils.CustomDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app's fragments: inflates the layout once, binds it and calls init() once per instance;
 * later onCreateView calls hand back the same view.
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    private CustomDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            init();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public void showToast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress() {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new CustomDialog(getActivity(), "请稍等...");
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public <T> ObservableTransformer<T, T> transformHttp() {
        return transformHttp(false);
    }

    /** As BaseActivity.transformHttp. */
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
    public void onDestroy() {
        super.onDestroy();
        unDisposable();
        hideProgress();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
