/*
 * Four callbacks a source calls on its subscriber: subscription, items, error, completion.
 */
package org.reactivestreams;

public interface Subscriber<T> {

    void onSubscribe(Subscription subscription);

    void onNext(T item);

    void onError(Throwable error);

    void onComplete();
}
