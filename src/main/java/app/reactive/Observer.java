/*
 * Callback contract for a stream consumer, receiving a Reactive Streams subscription, items, and
 * completion or error signals.
 */
package app.reactive;

import org.reactivestreams.Subscription;

public interface Observer<T> {
    public void onSubscribe(Subscription subscription);

    public void onComplete();

    public void onError(Throwable throwable);

    public void onNext(T arg);
}
