// Stand-in for AndroidEventBus (org.simple.eventbus), not served by the registry: delivers an event
// to each registered object's @Subscriber methods whose tag and parameter type match, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();
    /**
     * Subscribers are held by strong references here, unlike AndroidEventBus, which keeps weak
     * references to them.
     */
    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber subscriber = method.getAnnotation(Subscriber.class);
                    if (subscriber == null || !subscriber.tag().equals(tag) || method.getParameterCount() != 1
                            || !method.getParameterTypes()[0].isInstance(event)) {
                        continue;
                    }
                    // A failing subscriber method stops delivery and rethrows here, unlike
                    // AndroidEventBus, which prints the stack trace and goes on.
                    try {
                        method.setAccessible(true);
                        method.invoke(target, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    }
                }
            }
        }
    }
}
