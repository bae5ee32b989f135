/*
 * Static holder for the logged-in user, persisted to and loaded from preferences by save and
 * restore. fetchMsg sends a GET login request tagged "login"; the default listener parses the JSON
 * reply, fills an empty nickname and passes the returned ggid to broadcastLoginSucc, which resets
 * settings, stores the new id, saves and starts a sync. Preferences go through
 * NorroBexApplicationLike, so ReadSDK.init must have set the context first.
 */
package jb.activity.mbook;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.norrobex.AppSettings;
import com.norrobex.net.HttpRequest;
import com.norrobex.net.Message2;
import com.norrobex.net.MessageListener;
import com.norrobex.manager.SyncManager;
import com.norrobex.protocol.ProtocolType;
import com.norrobex.protocol.response.JsonResponse;
import com.norrobex.protocol.response.Response;

import jb.activity.mbook.utils.PrefUtils;

/**
 * 登录用户数据
 */
public class UserModel {	

	/**
	 * A non-empty ggid is what isLogin and save treat as logged in.
	 */
	public static String ggid;
	public static String nickname;
	public static String avatarurl;
	public static String logintype;
	public static String phone;
	/**
	 * 是否登陆过，已经获得ggid
	 */
	public static boolean isLogin() {
		return !TextUtils.isEmpty(ggid);
	}
	
	/**
	 * 保存
	 */
	public static void save(){
		// Nothing is written without a ggid; phone is stored under the key user_phone, not phone.
		if(TextUtils.isEmpty(ggid)) {
			return;
		}
		PrefUtils.putString(NorroBexApplicationLike.getAppContext(), "ggid", ggid);
		PrefUtils.putString(NorroBexApplicationLike.getAppContext(), "nickname", nickname);
		PrefUtils.putString(NorroBexApplicationLike.getAppContext(), "avatarurl", avatarurl);
		PrefUtils.putString(NorroBexApplicationLike.getAppContext(), "logintype", logintype);
		PrefUtils.putString(NorroBexApplicationLike.getAppContext(), "user_phone", phone);
	}
	/**
	 * 恢复
	 */
	public static void restore(){
		// Overwrites every field from preferences, then pushes the restored ggid into AppSettings.
		ggid = PrefUtils.getString(NorroBexApplicationLike.getAppContext(), "ggid");
		nickname = PrefUtils.getString(NorroBexApplicationLike.getAppContext(), "nickname");
		avatarurl = PrefUtils.getString(NorroBexApplicationLike.getAppContext(), "avatarurl");
		logintype = PrefUtils.getString(NorroBexApplicationLike.getAppContext(), "logintype");
		phone = PrefUtils.getString(NorroBexApplicationLike.getAppContext(), "user_phone");
		AppSettings.setUserId(ggid);
	}
	
	public static void fetchMsg() {
		fetchMsg(new MessageListener() {
			
			@Override
			public void onSuccess(Message2 msg, Response resp) {
				// Handles only messages of type "login"; other types and non-JSON responses are
				// ignored.
				if("login".equals(msg.getType())) {
					if(resp instanceof JsonResponse) {
						String content = ((JsonResponse)resp).getContent();
						Log.e("UserLogin","login>>>"+content);
						JSONObject json = JSONObject.parseObject(content);
						if(json != null) {
							final String loginggid = json.getString("ggid");
							String name = json.getString("name");
							String last_name = json.getString("last_name");
							// A nickname already set wins; otherwise name, then last_name, e.g.
							// name empty and last_name "abc" gives "abc".
							if(TextUtils.isEmpty(nickname)) {
								if(!TextUtils.isEmpty(name)) {
									nickname = name;
								} else if(!TextUtils.isEmpty(last_name)) {
									nickname = last_name;
								}
							}
							// Called even when no nickname was found; an empty ggid is dropped
							// inside.
							broadcastLoginSucc(loginggid);
						}
					}
				}
			}
			
			@Override
			public void onStart(Message2 msg) {
				
			}
			
			@Override
			public void onFinish(Message2 msg) {
				
			}
			
			@Override
			public boolean shouldRetry() {
				return false;
			}
			
			@Override
			public void onCancel(Message2 msg) {
				
			}
		});
	}

	/** The same login, told to a listener of the shelf screens. */
	public static void fetchMsg(final com.norrobex.request.MessageListener listener) {
		// Adapts to the other listener type: success passes the raw JSON content with error code
		// 0, failure passes the message's own error code. The cast assumes the response is a
		// JsonResponse.
		fetchMsg(new MessageListener() {
			@Override
			public void onSuccess(Message2 msg, Response resp) {
				listener.onResponse(new com.norrobex.request.Message2(msg.getTag(), 0),
						new com.norrobex.http.response.InputStreamInfo(((JsonResponse) resp).getContent()));
			}

			@Override
			public void onFailure(Message2 msg) {
				listener.onFailure(new com.norrobex.request.Message2(msg.getTag(), msg.getErrorCode()));
			}
		});
	}

	/**
	 * Query params c=home, m=api and a=login plus vps and channel from AppSettings; results come
	 * back through the given listener.
	 */
	public static void fetchMsg(MessageListener listener) {
		HttpRequest request = new HttpRequest();
		request.setMethod(HttpRequest.Method.GET);
		request.setUrl("http://api.reader.example/index.php");
		request.addParam("c", "home");
		request.addParam("m","api");
		request.addParam("a", "login");
		request.addParam("vps", AppSettings.VPS);
		request.addParam("channel", AppSettings.CHANNEL);
		request.setProtocol(ProtocolType.PROTOCOL_JSON_PARSRE);
		request.setListener(listener);
		request.setTag("login");
		Log.e("UserLogin","firstLogin>>>>url : "+request.getUrl());
		request.execute();

	}

	/**
	 * An empty ggid returns at once. AppSettings is reset before the new id is set, and the user
	 * is saved before the sync starts.
	 */
	public static void broadcastLoginSucc(final String loginggid) {
		if(TextUtils.isEmpty(loginggid)) {
			return;
		}
		AppSettings.reset();
		AppSettings.setUserId(loginggid);
		ggid = loginggid;
		UserModel.nickname = nickname;
		UserModel.save();
		SyncManager.getInstance().sync();
	}
}
