package jb.activity.mbook.net;

import okhttp3.Call;

/** Result of an asynchronous request, delivered on the main thread with the request's tag. */
public interface ResponseCallback {

    void onSuccess(Object response, int id);

    void onError(Call call, Exception e, int id);
}
