package com.ixraria.zhuchengjiaoyu.livedata;

import f.b.a.h.e_2;

public final class EventFactory {

    public interface Event {}

    public static class SimpleEvent<G> implements Event {
        public G signal;
        public SimpleEvent(G signal) {
            this.signal = signal;
        }
    }

    public static Event create(e_2<Event> model) {
        return model.get();
    }
}
