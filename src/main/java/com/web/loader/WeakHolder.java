package com.web.loader;

import java.lang.ref.WeakReference;

/**
 * Holds an object weakly, so that holding it doesn't keep it alive.
 */
public abstract class WeakHolder<T> {

    protected final WeakReference<T> reference;

    protected WeakHolder(T object) {
        reference = new WeakReference<>(object);
    }
}
