/*
 * Shows a book's chapter list as a themed ListView with a loading spinner and a retry view stacked
 * over it. loadPage fetches the directory once, and later calls only scroll to the current
 * chapter. The network callbacks arrive through MessageListener, and every view change they make
 * is posted to the main looper. currentCid links the parts: the response and loadPage scroll to
 * row currentCid - 1, the adapter colours that row as selected, and a row click sets it before
 * telling the OnDirClickListener.
 */
package jb.activity.mbook.ui.freenew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norrobex.AppSettings;
import com.norrobex.net.Message2;
import com.norrobex.net.MessageListener;
import com.norrobex.net.RequestBuilder;
import com.norrobex.protocol.ProtocolType;
import com.norrobex.protocol.response.JsonResponse;
import com.norrobex.protocol.response.Response;
import com.norrobex.view.LoadingView;
import com.norrobex.view.NetFailShowView;
import com.jb.reader.theme.ThemeConfig;

import java.util.ArrayList;
import java.util.List;

import jb.activity.mbook.R;
import jb.activity.mbook.bean.new1.Dir;
import jb.activity.mbook.utils.log.AppLog;

public class DirView extends FrameLayout implements MessageListener {

    ListView listView;
    LayoutInflater inflater;
    DirAdapter adapter;
    List<Dir> dirs = new ArrayList<>();
    private ThemeConfig theme;
    private String bookId;
    private String dirName;
    private OnDirClickListener onDirClickListener;
    /**
     * One-based chapter position: a value of 3 selects and colours list row 2, and 0 or less
     * selects nothing.
     */
    private int currentCid;

    public interface OnDirClickListener {
        /**
         * Receives the clicked chapter's chap_id, which is also stored as currentCid.
         */
        void onDirClick(int chapId);
    }

    Context context;

    public DirView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DirView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setCurrentCid(int currentCid) {
        this.currentCid = currentCid;
    }

    /**
     * 加载动画
     */
    private LoadingView loadingView = null;
    private NetFailShowView netFailView;

    /**
     * The retry view is added after the loading view, so it is drawn on top when both are visible.
     * Retry clears requested so that loadPage sends the request again.
     */
    private void init() {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_dir, this);
        listView = (ListView) findViewById(R.id.lv_content);
        adapter = new DirAdapter();
        listView.setAdapter(adapter);
        loadingView = new LoadingView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(loadingView, layoutParams);
        netFailView = new NetFailShowView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams1.gravity = Gravity.CENTER;
        netFailView.setOnTryAgainClickListener(new NetFailShowView.OnTryAgainClickListener() {
            @Override
            public void tryAgainClickListener(View v) {
                requested = false;
                netFailView.setVisibility(GONE);
                loadPage("");
            }
        });
        netFailView.setVisibility(GONE);
        addView(netFailView, layoutParams1);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setDirName(String name) {
        this.dirName = name;
    }

    public void setTheme(ThemeConfig config) {
        this.theme = config;
        // A null config leaves the background as it was, but the rows are still redrawn.
        if (config != null) {
            setBackgroundColor(Color.TRANSPARENT);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Set when the directory request is sent and cleared only by retry, so later loadPage calls
     * never send a second request.
     */
    private boolean requested = false;

    public void loadPage(String cid) {

        // An empty cid keeps the current chapter, and a cid that is not a number throws
        // NumberFormatException from Integer.parseInt.
        if (!TextUtils.isEmpty(cid))
            currentCid = Integer.parseInt(cid);

        // With the list already requested, a cid of 5 and 10 loaded chapters scrolls to row 4,
        // while a cid past the list size or below 1 changes nothing.
        if (requested) {
            // 已请求过目录时只刷新并定位到当前章节
            if (dirs != null && dirs.size() >= currentCid && currentCid - 1 >= 0 && adapter != null) {
                adapter.notifyDataSetChanged();
                listView.setSelection(currentCid - 1);
            }
        } else {
            requested = true;
            RequestBuilder request = new RequestBuilder();
            request.setMethod(RequestBuilder.Method.GET);
            request.setUrl("http://api.reader.example/index.php");
            request.addParam("c", "home");
            request.addParam("m", "api");
            request.addParam("a", "directory");
            request.addParam("vps", AppSettings.vps);
            request.addParam("channel", AppSettings.channel);
            request.addParam("bookid", bookId);
            // A page_size of -1 is sent in the request.
            request.addIntParam("page_size", -1);
            request.setProtocol(ProtocolType.PROTOCOL_JSON_PARSRE);
            request.setListener(this);
            // The tag lets onResponse ignore any response that was not sent from here.
            request.setTag("dir");
            AppLog.log("thirdLogin>>>>url : "+request.getUrl());
            request.send();

            // The spinner stays visible until a response or failure callback hides it on the main
            // thread.
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean isCancelled() {
        // Always false, so requests from this view are never reported as cancelled.
        return false;
    }

    @Override
    public void onFailure(Message2 msg) {
        // Posting to the main looper is needed because these views may only be changed on the UI
        // thread. The retry view is shown only while no chapters are loaded, so a failure keeps an
        // existing list on screen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(GONE);
                if (dirs != null && dirs.size()!=0) {
                    netFailView.setVisibility(GONE);
                }else {
                    netFailView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onNetworkError(Message2 msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(GONE);
                if (dirs != null && dirs.size()!=0) {
                    netFailView.setVisibility(GONE);
                }else {
                    netFailView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onTimeout(Message2 msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(GONE);
                if (dirs != null && dirs.size()!=0) {
                    netFailView.setVisibility(GONE);
                }else {
                    netFailView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onResponse(Message2 msg, Response response) {
        if ("dir".equals(msg.getTag()) && response instanceof JsonResponse) {
            JsonResponse jsonResponse = (JsonResponse) response;
            // Parsing runs on the callback's own thread, and only the swap of the finished list is
            // posted to the main thread.
            JSONObject jsonObject = JSON.parseObject(jsonResponse.getContent());
            List<Dir> parsed = null;
            if (jsonObject != null) {
                JSONArray dirArray = jsonObject.getJSONArray("dirs");
                if (dirArray != null) {
                    parsed = dirArray.toJavaList(Dir.class);
                }
            }
            final List<Dir> newDirs = parsed;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(GONE);
                    if (newDirs != null) {
                        // A missing "dirs" array or unparsable content leaves the previous list in
                        // place, but the spinner is still hidden.
                        dirs = newDirs;
                    }
                    adapter.notifyDataSetChanged();

                    // Same bounds as in loadPage: with 20 chapters and currentCid 20 it selects
                    // row 19, and with currentCid 0 it does not scroll.
                    if (dirs.size() >= currentCid && currentCid - 1 >= 0)
                        listView.setSelection(currentCid - 1);
                }
            });
        }
    }

    class DirAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dirs.size();
        }

        @Override
        public Object getItem(int position) {
            return dirs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Always 0, so rows carry no stable ids.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row without a holder tag is inflated again rather than cast.
            if (convertView == null || convertView.getTag() == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_dir, parent, false);
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder =(ViewHolder) convertView.getTag();
            }

            final Dir dir = dirs.get(position);
            viewHolder.title.setText(dir.getChap_name());

            if (theme != null) {
                // A row is marked selected when its one-based position equals currentCid, so with
                // no theme set the layout's own colours are kept.
                if (currentCid == position +1)
                    viewHolder.title.setTextColor(theme.selectedTextColor);
                else
                    viewHolder.title.setTextColor(theme.textColor);

                convertView.setBackgroundResource(theme.itemBackground);
            }

            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDirClickListener != null) {
                        // Runs only when a listener is set, and it updates currentCid before the
                        // callback so the list marks the clicked chapter on its next redraw.
                        setCurrentCid(dir.getChap_id());
                        onDirClickListener.onDirClick(dir.getChap_id());
                    }
                }
            });
            return convertView;
        }
    }

    public void setOnDirClick(OnDirClickListener onDirClickListener) {
        this.onDirClickListener = onDirClickListener;
    }

    class ViewHolder {
        public TextView title;
    }


    /**
     * Returns a line-shaped drawable of the given colour, with a dashed stroke of 6-pixel dashes
     * and 6-pixel gaps and a height of 2.
     */
    public static Drawable createBackground(int color, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.LINE);
        drawable.setColor(color);
        drawable.setStroke(-1, strokeColor, 6, 6);
        drawable.setSize(-1, 2);
        return drawable;
    }
}
