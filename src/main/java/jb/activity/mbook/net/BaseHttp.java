/*
 * Turns an annotated Java interface into a dynamic proxy whose method calls become HTTP requests
 * built through HttpManager. The proxy takes the URL from the method's Path annotation, unless a
 * base URL set through the three-argument create overrides it. It adds each Param-annotated
 * argument and each entry of a ParamMap argument as request parameters. In sync mode, enabled by
 * calling sync() before create, the call runs on the calling thread and returns the response body
 * parsed into the method's return type. Otherwise the request is enqueued with the given callback
 * and the proxy returns null.
 */
package jb.activity.mbook.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jb.activity.mbook.net.annotation.Param;
import jb.activity.mbook.net.annotation.ParamMap;
import jb.activity.mbook.net.annotation.Path;
import com.norrobex.net.RequestBuilder;
import jb.activity.mbook.utils.log.AppLog;

public class BaseHttp {

    /**
     * Read on every proxied call, so sync() also affects proxies created earlier by this instance.
     */
    private boolean syncEnabled = false;

    /**
     * When non-empty, replaces the Path value of every call as the full request path.
     */
    private String baseUrl = "";

    public BaseHttp sync() {
        syncEnabled = true;
        return this;
    }

    public <T> T create(final Class<T> service) {
        return create(service, null);
    }

    /**
     * Stores baseUrl for all proxies of this instance and creates the proxy without a callback.
     */
    public <T> T create(final Class<T> service, String baseUrl, int port) {
        this.baseUrl = baseUrl;
        return create(service, null);
    }

    public <T> T create(final Class<T> service, final ResponseCallback callback) {
        // Rejects non-interfaces and interfaces with super-interfaces before the proxy is built.
        validateApiInterface(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    // Methods declared by Object, such as toString, are invoked on the handler
                    // object instead of becoming requests.
                    return method.invoke(this, args);
                }

                Type[] types = method.getGenericParameterTypes();
                Annotation[] annotations = method.getAnnotations();

                Annotation[][] an = method.getParameterAnnotations();

                Type type = method.getGenericReturnType();

                String path = "";
                for (Annotation s : annotations) {
                    // If several annotations are Path, the last one wins; with none, the path
                    // stays "".
                    path = s instanceof Path ? ((Path) s).value() : path;
                }
                /**
                 * 重定向服务器
                 */
                if (!TextUtils.isEmpty(baseUrl)) {
                    path = baseUrl;
                }
                RequestBuilder requestBuilder = HttpManager.getInstance().newRequest(path);
                // The tag is the hash of the final path, so calls to the same path share a tag.
                requestBuilder.setTag(path.hashCode());
                // Collects the same key/value pairs sent as parameters; it is only used for the
                // async log line.
                Map<String, String> postMap = new HashMap<>();
                //遍历参数列表 types.length==an.length
                for (int i = 0; i < an.length; i++) {
                    Type type1 = types[i];
                    // e.g. a List<String> parameter passes, while List<T> or List<?> throws.
                    if (containsTypeVariable(type1)) {
                        throw new Throwable("Parameter type must not include a type variable or wildcard: %s" + type1);

                    }

                    Annotation[] as = an[i];
                    if (as == null) {
                        throw new Throwable("No Parameter annotation found.");
                    }
                    //检查参数注解
                    for (Annotation ans : as) {
                        if (ans instanceof Param) {
                            String key = ((Param) ans).value();
                            // Each Param argument is sent as its toString form, e.g. the int 5
                            // becomes "5".
                            String value = args[i].toString();

                            AppLog.d("name>>>" + key);
                            AppLog.d("value>>>" + value);
                            postMap.put(key, value);
                            requestBuilder.addParam(key, value);

                        } else if (ans instanceof ParamMap && args[i] instanceof HashMap) {
                            Map<String, String> paramsMap = (HashMap) args[i];
                            Iterator iter = paramsMap.entrySet().iterator();
                            String key;
                            String value;
                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                key = (String) entry.getKey();
                                // Entries must be String to String; other key or value types fail
                                // this cast.
                                value = (String) entry.getValue();
                                requestBuilder.addParam(key, value);
                                postMap.put(key, value);
                            }
                        }
                    }
                }
                Object result = null;
                if (syncEnabled) {

                    try {
                        // Blocks the calling thread until the whole body is read.
                        String respStr = requestBuilder.build().execute().body().string();
                        result = respStr;
                        AppLog.d(path + " respStr>>>" + respStr);
                        // For a Void return type the raw string is returned; any other type is
                        // parsed by fastjson into the generic return type.
                        if (type != Void.class) {
                            result = JSON.parseObject(respStr, type);
                        }
                    } catch (Exception e) {
                        AppLog.d(e.getMessage());
                        // Network or parse failures are logged and turned into a null result
                        // instead of being thrown.
                        result = null;
                    }
                } else {
                    // In async mode the response goes only to the callback; the proxy method
                    // itself returns null.
                    requestBuilder.build().enqueue(callback);

                    AppLog.d("postToServer>>>" + postMap.toString());

                }
                return result;
            }
        });
    }

    /**
     * Enforces that services are plain interfaces with no inherited methods before proxies are
     * made.
     */
    static <T> void validateApiInterface(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Prevent API interfaces from extending other interfaces.
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }

    /**
     * Walks the type recursively and returns true when any nested part is a type variable or a
     * wildcard. e.g. Map<String, List<T>> recurses into List<T> and returns true.
     */
    static boolean containsTypeVariable(Type type) {
        if (type instanceof Class<?>) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            for (Type typeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (containsTypeVariable(typeArgument)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return containsTypeVariable(((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof TypeVariable) {
            return true;
        }
        if (type instanceof WildcardType) {
            return true;
        }
        String className = type == null ? "null" : type.getClass().getName();
        // Any other Type implementation is rejected rather than treated as concrete.
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                + "GenericArrayType, but <" + type + "> is of type " + className);
    }
}
