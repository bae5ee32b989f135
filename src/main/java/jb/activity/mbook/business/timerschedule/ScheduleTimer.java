package jb.activity.mbook.business.timerschedule;

public class ScheduleTimer {
}
