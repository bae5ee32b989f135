package com.dalvebex.tongzhuogame.ui.report_user.contract;

import android.support.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

/**
 * The avatar is the only argument marked nullable. The ids gid, room_id, opt_time and roomUid are
 * passed as raw longs.
 */
public interface ReportUserView extends MvpPresenter<ReportUserPresenter> {

    void showUserReport(boolean anonymous, long uid, String nickname, @Nullable String avatar,
                        List<String> reasons, long gid, String game_name, long room_id, long opt_time, long roomUid);

    void showReportResult(long gid);
}
