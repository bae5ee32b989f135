package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

/**
 * The VIP fields a user type carries beside its profile.
 */
public interface VipCheck {

    @Nullable
    Boolean is_vip();

    @Nullable
    String vip_icon_url();

    int vip_level();

    float vip_icon_scale();
}
