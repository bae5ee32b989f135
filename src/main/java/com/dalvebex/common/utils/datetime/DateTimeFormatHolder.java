package com.dalvebex.common.utils.datetime;

import n.e.a.r_2;
import n.e.a.v.o_2;
import n.e.a.w.c_2;
import n.e.a.w.d_2;
import n.e.a.w.k_2;
import n.e.a.y.a_2;

public final class DateTimeFormatHolder {
    private static volatile c_2 formatter;

    private DateTimeFormatHolder() {
    }

    /**
     * Double-checked lazy initialisation. The volatile field lets other threads see the fully
     * built formatter once it is assigned. The second null check stops two threads from both
     * building it.
     */
    public static c_2 getFormatter() {
        if (formatter == null) {
            synchronized (DateTimeFormatHolder.class) {
                if (formatter == null) {
                    formatter = new d_2().i().a(c_2.h).a(' ')
                            .a(a_2.HOUR_OF_DAY, 2).a(':').a(a_2.MINUTE_OF_HOUR, 2).h()
                            .a(':').a(a_2.SECOND_OF_MINUTE, 2).m()
                            .a(k_2.STRICT).a(o_2.e).a(r_2.e());
                }
            }
        }
        return formatter;
    }
}
