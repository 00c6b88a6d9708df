/*
 * A single shared instance that maps string keys to LiveData channels. A channel is created the
 * first time its key is asked for and is never removed, so every later caller with that key gets
 * the same channel.
 */
package com.proxy.gsougreen.common;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event channels by key ("agreement", "no_update_app", "select_line", "is_global"). A
 * channel keeps its last value, so an observer that registers later still receives it.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    /**
     * A plain HashMap. The synchronized with method is its only reader and writer here, and that
     * lock guards it.
     */
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return (MutableLiveData<T>) channel;
    }
}
