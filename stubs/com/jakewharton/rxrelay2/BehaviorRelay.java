/*
 * Stand-in for RxRelay 2's BehaviorRelay (com.jakewharton.rxrelay2), which the registry does not
 * serve: holds the latest value, hands it to each new observer, then relays every later value.
 */
package com.jakewharton.rxrelay2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class BehaviorRelay<T> extends Relay<T> {
    private final AtomicReference<T> value = new AtomicReference<>();
    private final CopyOnWriteArrayList<Subscription<T>> subscribers = new CopyOnWriteArrayList<>();

    public BehaviorRelay() {
    }

    public BehaviorRelay(T defaultValue) {
        value.set(defaultValue);
    }

    public static <T> BehaviorRelay<T> create() {
        return new BehaviorRelay<>();
    }

    public static <T> BehaviorRelay<T> createDefault(T defaultValue) {
        return new BehaviorRelay<>(defaultValue);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Subscription<T> subscription = new Subscription<>(observer, this);
        observer.onSubscribe(subscription);
        subscribers.add(subscription);
        T current = value.get();
        if (current != null && !subscription.isDisposed()) {
            observer.onNext(current);
        }
    }

    @Override
    public void accept(T newValue) {
        value.set(newValue);
        for (Subscription<T> subscription : subscribers) {
            if (!subscription.isDisposed()) {
                subscription.observer.onNext(newValue);
            }
        }
    }

    public T getValue() {
        return value.get();
    }

    public boolean hasValue() {
        return value.get() != null;
    }

    @Override
    public boolean hasObservers() {
        return !subscribers.isEmpty();
    }

    private static final class Subscription<T> extends AtomicBoolean implements Disposable {
        final Observer<? super T> observer;
        final BehaviorRelay<T> relay;

        Subscription(Observer<? super T> observer, BehaviorRelay<T> relay) {
            this.observer = observer;
            this.relay = relay;
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                relay.subscribers.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
