/*
 * Base for Realm queries: subclasses start with execute, stop with unsubscribe, and as a
 * RealmChangeListener receive changed results to pass on.
 */
package com.soldalor.app.di.base;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.List;

public abstract class ResultProvider<T extends RealmModel> implements RealmChangeListener<RealmResults<T>> {

    /**
     * Protected so subclasses can deliver lists through onResult.
     */
    protected OnResultListener<T> listener;

    public ResultProvider(OnResultListener<T> listener) {
        this.listener = listener;
    }

    public abstract void execute();
    public abstract void unsubscribe();

    public interface OnResultListener<T extends RealmModel> {
        void onResult(List<T> list);
    }

}
