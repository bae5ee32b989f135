package com.dalvebex.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.Test;

public class BackendStandInTest {

    private final OkHttpClient client = new OkHttpClient();
    private final String baseUrl = BackendStandIn.start();

    private JsonObject call(Request request) throws Exception {
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject login(String phone) throws Exception {
        call(new Request.Builder().url(baseUrl + "common/verification_code")
                .post(new FormBody.Builder().add("phone", phone).add("type", "sms").build()).build());
        return call(new Request.Builder().url(baseUrl + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("code", "2468").build()).build());
    }

    @Test
    public void loginWithSeededPhoneAndCodeGivesTokenAndSelf() throws Exception {
        JsonObject wrong = call(new Request.Builder().url(baseUrl + "tokens")
                .post(new FormBody.Builder().add("phone", "13800000001").add("code", "000000").build()).build());
        assertTrue(wrong.get("errcode").getAsInt() > 0);

        JsonObject self = login("13800000001");
        String token = self.get("token").getAsString();
        assertFalse(token.isEmpty());
        assertFalse(self.get("im_password").getAsString().isEmpty());

        JsonObject again = call(new Request.Builder().url(baseUrl + "users/10001/self")
                .header("Authorization", Credentials.basic("10001", token)).build());
        assertEquals(10001, again.get("uid").getAsLong());
        assertEquals("Xiaoyu", again.get("username").getAsString());
    }

    @Test
    public void roomMessageReachesTheOtherMember() throws Exception {
        String first = login("13800000002").get("token").getAsString();
        String second = login("13800000003").get("token").getAsString();
        String room = "ws://" + BackendStandIn.wsHost() + "/rooms/7?uid=%d&token=%s&which_door=test";

        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        CountDownLatch open = new CountDownLatch(2);
        WebSocket listener = client.newWebSocket(new Request.Builder().url(String.format(room, 10003L, second)).build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        open.countDown();
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        received.add(text);
                    }
                });
        WebSocket sender = client.newWebSocket(new Request.Builder().url(String.format(room, 10002L, first)).build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        open.countDown();
                    }
                });
        assertTrue(open.await(5, TimeUnit.SECONDS));
        sender.send("{\"type\":\"chat\",\"room_id\":7,\"data\":{\"text\":\"hello\"},\"sender_uid\":10002}");

        JsonObject message;
        do {
            message = new JsonParser().parse(received.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        } while (!"chat".equals(message.get("type").getAsString()));
        assertEquals("hello", message.getAsJsonObject("data").get("text").getAsString());
        assertEquals("Haoran", message.getAsJsonObject("sender_info").get("username").getAsString());
        sender.close(1000, null);
        listener.close(1000, null);
    }
}
