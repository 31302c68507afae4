/*
 * Connects a Realm query to a ResultProvider listener. execute runs the subclass query, registers
 * for changes and delivers the current results at once, and each later change delivers the full
 * list again as a plain List. unsubscribe removes the change registration.
 */
package com.soldalor.app.di;

import com.soldalor.app.di.base.ResultProvider;

import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmResultProvider<T extends RealmModel> extends ResultProvider<T> {

    /**
     * Holds the live results between execute and unsubscribe; it stays null until execute runs.
     */
    RealmResults<T> results;

    RealmResultProvider(OnResultListener<T> onResultListener) {
        super(onResultListener);
    }

    @Override
    public void onChange(RealmResults<T> realmResults) {
        // Copies every element into a plain list so the listener gets a java.util.List rather than
        // the live RealmResults.
        List<T> resultList = new ArrayList<>(realmResults.size());
        for (int i = 0; i < realmResults.size(); i++) {
            resultList.add(realmResults.get(i));
        }
        if (listener != null) {
            listener.onResult(resultList);
        }
    }

    public abstract RealmResults<T> provideResult();

    @Override
    public void execute() {
        this.results = provideResult();
        // The subscription is made before the first delivery, so a change arriving in between
        // still triggers onChange.
        this.results.addChangeListener(this);
        onChange(results);
    }

    @Override
    public void unsubscribe() {
        // Does nothing if execute has not run yet.
        if (this.results != null) {
            this.results.removeChangeListener(this);
        }
    }
}
