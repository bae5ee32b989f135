package com.dalvebex.common.utils.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * An answer body of the form {"errcode": non-zero, "errmsg": ...} fails the call with a
 * TZApiError; any other body goes on to the wrapped converter.
 */
public class TZApiErrorAwareConverterFactory extends Converter.Factory {

    private final Converter.Factory delegate;

    public TZApiErrorAwareConverterFactory(Converter.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(type, annotations, retrofit);
        if (converter == null) {
            return null;
        }
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                MediaType contentType = value.contentType();
                String body = value.string();
                TZApiError error = parseError(body);
                if (error != null) {
                    throw error;
                }
                return converter.convert(ResponseBody.create(contentType, body));
            }
        };
    }

    static TZApiError parseError(String body) {
        JsonElement element;
        try {
            element = new JsonParser().parse(body);
        } catch (JsonSyntaxException e) {
            return null;
        }
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        JsonElement errcode = object.get("errcode");
        if (errcode == null || !errcode.isJsonPrimitive() || !errcode.getAsJsonPrimitive().isNumber()
                || errcode.getAsInt() == 0) {
            return null;
        }
        JsonElement errmsg = object.get("errmsg");
        String message = errmsg == null || errmsg.isJsonNull() ? null
                : errmsg.isJsonPrimitive() ? errmsg.getAsString() : errmsg.toString();
        return new TZApiError(errcode.getAsInt(), message);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.stringConverter(type, annotations, retrofit);
    }
}
