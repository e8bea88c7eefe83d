package com.example.newenergy.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's screens: sets the layout, binds the views, then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final Requests requests = new Requests();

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
        if (!isFinishing()) {
            requests.showProgress(this);
        }
    }

    public void hideProgress() {
        requests.hideProgress();
    }

    public <T> ObservableTransformer<T, T> transformHttp() {
        return transformHttp(false);
    }

    /**
     * Runs the request off the main thread and answers on it; an answer whose status is not "0"
     * arrives as an error carrying the server's message.
     */
    public <T> ObservableTransformer<T, T> transformHttp(boolean showDialog) {
        return requests.transform(showDialog, this::showProgress, this::hideProgress);
    }

    /** The page a FragmentPagerAdapter on pager put at position, as restored after recreation; null if none. */
    protected Fragment restoredPage(View pager, int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    public void addDisposable(Disposable disposable) {
        requests.add(disposable);
    }

    public void unDisposable() {
        requests.clear();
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
