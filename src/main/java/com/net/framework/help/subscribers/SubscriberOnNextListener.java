/*
 * Callback taking one item of type T per onNext call.
 */
package com.net.framework.help.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
