/*
 * Base activity whose shared CompositeDisposable collects RxJava subscriptions and is disposed in
 * onDestroy, ending them with the activity.
 */
package com.alnevik.coordinatorplus;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

}
