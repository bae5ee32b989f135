package com.dalvebex.tongzhuogame.utils.countdown;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CountdownTickerTest {

    @Test
    public void ticksEachSecondUntilTheListenerRemovesItselfAtTheEnd() {
        CountdownTicker ticker = CountdownTicker.getInstance();
        List<Long> ticks = new ArrayList<>();
        CountdownListener listener = new CountdownListener() {
            @Override
            public void onTick(long along) {
                ticks.add(along);
                if (along >= 3) {
                    ticker.removeListener(this);
                }
            }
        };
        ticker.addListener(listener);

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);

        List<Long> expected = new ArrayList<>();
        expected.add(1L);
        expected.add(2L);
        expected.add(3L);
        assertEquals(expected, ticks);
    }
}
