package com.jb.controller;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.jb.page.PageView;
import com.norrobex.AppSettings;
import com.norrobex.DialogHost;
import com.norrobex.net.Message2;
import com.norrobex.net.MessageListener;
import com.norrobex.net.RequestBuilder;
import com.norrobex.protocol.ProtocolType;
import com.norrobex.protocol.response.JsonResponse;
import com.norrobex.protocol.response.Response;
import com.norrobex.util.UrlUtil;

/**
 * A book of the reader's server: each chapter ("a=content", bookid and chapter_id) is fetched as
 * JSON (bookname, chapter_name, content); p and fwi of the url give the chapter and offset to
 * open at.
 */
public class OnlineBookReadController extends BookReadController {

    public OnlineBookReadController(Activity activity, DialogHost host, String url) {
        super(activity, host, url);
    }

    @Override
    public byte getPageType() {
        return 4;
    }

    @Override
    protected int firstSegment() {
        return Math.max(UrlUtil.getInt(url, "p", 1), 1);
    }

    @Override
    protected int firstOffset() {
        return UrlUtil.getInt(url, "fwi", 0);
    }

    @Override
    public void openSegment(final int index, final int offset, final boolean lastPage) {
        RequestBuilder request = new RequestBuilder();
        request.setUrl("http://api.reader.example/index.php");
        request.addParam("c", "home");
        request.addParam("m", "api");
        request.addParam("a", "content");
        request.addParam("bookid", bookId);
        request.addIntParam("chapter_id", index);
        request.addParam("userid", AppSettings.getUserId());
        request.setProtocol(ProtocolType.PROTOCOL_JSON_PARSRE);
        request.setTag("content");
        request.setListener(new MessageListener() {
            @Override
            public void onResponse(Message2 msg, Response response) {
                if (pageView == null) return;
                JSONObject json = JSONObject.parseObject(((JsonResponse) response).getContent());
                String name = json.getString("bookname");
                if (name != null && name.length() > 0) {
                    bookName = name;
                }
                showSegment(new PageView.Segment(index, json.getString("chapter_name"), json.getString("content")),
                        offset, lastPage);
            }

            @Override
            public void onFailure(Message2 msg) {
                onLoadFailed();
            }
        });
        request.send();
    }
}
