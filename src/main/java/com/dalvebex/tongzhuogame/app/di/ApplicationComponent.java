package com.dalvebex.tongzhuogame.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.config.ModelBaseModule;
import com.dalvebex.common.di.AppModule;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.TZAuthInterceptor;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;
import app.chat.ext.ChatModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Retrofit;

/**
 * The application graph. AppLike builds it once at start; the screens' components depend on it and
 * take the shared objects from the getters below.
 */
@Singleton
@Component(modules = {
        AppModelConfigModule.class,
        ModelBaseModule.class,
        AppConfigModule.class,
        AppModule.class,
        UserInfoModule.class,
        VipApiModule.class,
        CommonApiModule.class,
        GameModule.class,
        GroupModule.class,
        ChatModule.class,
        StatisticApiModule.class,
        ScreenLiveModule.class,
        BlacklistsApiModule.class
})
public interface ApplicationComponent {

    void inject(AppLike appLike);

    IMNotifier imNotificationManager();

    EventBus eventBus();

    Gson gson();

    TZAuthInterceptor authInterceptor();

    Context context();

    NetUtils netUtils();

    OkHttpClient okHttpClient();

    StatisticRepo statisticRepo();

    UserDataManager tokenUtils();

    Application application();

    ImConversationApi imProvider();

    SQLiteOpenHelper sqliteOpenHelper();

    Resources resources();

    Retrofit retrofit();

    BriteDatabase briteDatabase();

    DateTimeFormatter dateTimeFormatter();

    LocationProvider locationProvider();
}
