/*
 * Defines a marker Event type, a SimpleEvent that carries one typed signal value, and create,
 * which returns whatever its supplier produces.
 */
package com.ixraria.zhuchengjiaoyu.livedata;

import com.annimon.stream.function.Supplier;

public final class EventFactory {

    public interface Event {}

    public static class SimpleEvent<G> implements Event {
        public G signal;
        public SimpleEvent(G signal) {
            this.signal = signal;
        }
    }

    public static Event create(Supplier<Event> model) {
        return model.get();
    }
}
