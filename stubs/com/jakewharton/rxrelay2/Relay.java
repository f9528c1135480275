/*
 * Stand-in for RxRelay 2 (com.jakewharton.rxrelay2), which the registry does not serve: a relay is
 * an Observable that is also a Consumer and never terminates.
 */
package com.jakewharton.rxrelay2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class Relay<T> extends Observable<T> implements Consumer<T> {
    @Override
    public abstract void accept(T value);

    public abstract boolean hasObservers();
}
