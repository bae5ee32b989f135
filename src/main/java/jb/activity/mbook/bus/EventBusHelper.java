package jb.activity.mbook.bus;

public class EventBusHelper {
}
