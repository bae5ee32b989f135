package jb.activity.mbook.bus;

/** The bus of the detail, banner and recharge views; the same bus as RxBus. */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public io.reactivex.processors.FlowableProcessor<Object> getBus() {
        return RxBus.getInstance().getBus();
    }

    public void post(Object event) {
        RxBus.getInstance().post(event);
    }

    public boolean hasObservers() {
        return RxBus.getInstance().hasObservers();
    }
}
