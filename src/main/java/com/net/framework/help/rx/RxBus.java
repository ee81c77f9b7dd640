/*
 * Shared event bus: post pushes an event to the current subscribers, and toObservable narrows the
 * stream to one event type.
 */
package com.net.framework.help.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post 发送事件，toObservable 按类型订阅
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    /**
     * SerializedSubject lets post be called from several threads. PublishSubject gives a
     * subscriber only the events posted after it subscribes.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<Object, Object>(PublishSubject.create());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes events that are subclasses of eventType.
        return bus.ofType(eventType);
    }
}
