// Stand-in for LiveEventBus 1.4 (com.jeremyliao:live-event-bus): one LiveData channel per key; a
// value set or posted on a key reaches that key's observers on the main thread. An observer gets
// only the values sent after it started observing.
package com.jeremyliao.liveeventbus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Channel<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return (Observable<T>) channel;
    }

    public interface Observable<T> {
        void setValue(T value);

        void postValue(T value);

        void observe(LifecycleOwner owner, Observer<T> observer);
    }

    private static final class Channel<T> implements Observable<T> {
        private int version;
        private final MutableLiveData<T> liveData = new MutableLiveData<T>() {
            @Override
            public void setValue(T value) {
                version++;
                super.setValue(value);
            }
        };

        @Override
        public void setValue(T value) {
            liveData.setValue(value);
        }

        @Override
        public void postValue(T value) {
            liveData.postValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            final int since = version;
            liveData.observe(owner, value -> {
                if (version > since) observer.onChanged(value);
            });
        }
    }
}
