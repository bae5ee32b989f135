package jb.activity.mbook.bus;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/** The shelf screens' event bus: what is posted reaches every subscriber of getBus(). */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public FlowableProcessor<Object> getBus() {
        return bus;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public boolean hasObservers() {
        return bus.hasSubscribers();
    }
}
