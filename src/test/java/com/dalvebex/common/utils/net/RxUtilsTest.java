package com.dalvebex.common.utils.net;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    public static class Listener {
        final List<Integer> tokenErrors = new ArrayList<>();

        @Subscribe
        public void onTokenError(TokenErrorEvent event) {
            tokenErrors.add(event.getErrorCode());
        }
    }

    @Test
    public void netErrorProcessorTurnsRejectedSignInIntoTokenErrorEvent() {
        EventBus bus = EventBus.builder().build();
        Listener listener = new Listener();
        bus.register(listener);
        TZApiErrorProcessor.init(RuntimeEnvironment.getApplication(), bus);

        TZApiError kicked = TZApiErrorAwareConverterFactory.parseError("{\"errcode\":20101,\"errmsg\":\"signed in elsewhere\"}");
        RxUtils.NetErrorProcessor.call(kicked);
        RxUtils.NetErrorProcessor.call(new TZApiError(21001, "room full"));

        assertEquals(20101, RetrofitUtils.getErrorCode(kicked));
        assertEquals("signed in elsewhere", kicked.getErrmsg());
        assertEquals(1, listener.tokenErrors.size());
        assertEquals(20101, (int) listener.tokenErrors.get(0));
    }
}
