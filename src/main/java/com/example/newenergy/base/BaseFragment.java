/*
 * Gives each fragment one view for its lifetime and one Requests helper that owns its progress
 * dialog and subscriptions. transformHttp, the progress methods and the disposable methods all go
 * through that helper. Teardown happens in onDestroy rather than onDestroyView, because the view
 * outlives its detachment. The order there is: clear requests, hide progress, unbind views, then
 * leave EventBus.
 */
package com.example.newenergy.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments: inflates the layout once, binds it and calls init() once per instance;
 * later onCreateView calls hand back the same view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shared by all the request and progress methods, so onDestroy can clear what they added
     * through it.
     */
    private final Requests requests = new Requests();
    /**
     * Kept across onDestroyView, so the handed-back view still holds the state of its previous
     * display.
     */
    private View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // init() runs after binding so its code can use the bound views, and it does not run
            // again for this instance.
            init();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public void showToast(String text) {
        // getActivity() is null once the fragment is detached, e.g. when an answer arrives after
        // the screen was left; the toast is then dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress() {
        if (getActivity() != null) {
            requests.showProgress(getActivity());
        }
    }

    public void hideProgress() {
        requests.hideProgress();
    }

    public <T> ObservableTransformer<T, T> transformHttp() {
        return transformHttp(false);
    }

    /** As BaseActivity.transformHttp. */
    public <T> ObservableTransformer<T, T> transformHttp(boolean showDialog) {
        // The method references bind this fragment, so showing progress goes through its
        // getActivity() check.
        return requests.transform(showDialog, this::showProgress, this::hideProgress);
    }

    public void addDisposable(Disposable disposable) {
        requests.add(disposable);
    }

    public void unDisposable() {
        requests.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unDisposable();
        hideProgress();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so unbind runs at most once for this instance.
            unbinder = null;
        }
        // Only fragments that registered themselves are unregistered; the check lets the others
        // pass through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
