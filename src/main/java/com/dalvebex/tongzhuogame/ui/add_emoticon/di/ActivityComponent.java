/*
 * Dagger component for the three emoticon screens, scoped per activity. It takes shared objects
 * from ApplicationComponent and builds the rest with the multimedia API and user info modules.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.add_emoticon.AddEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EditEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EmoticonBrowserActivity;

import dagger.Component;

@PerActivity
@Component(
      dependencies = ApplicationComponent.class,
      modules = {MultiMediaApiModule.class, UserInfoModule.class}
)
public interface ActivityComponent {

  // Each method fills the injected fields of the activity passed in.
  void injectAddEmoticonActivity(AddEmoticonActivity addEmoticonActivity);

  void injectEditEmoticonActivity(EditEmoticonActivity editEmoticonActivity);

  void injectEmoticonBrowserActivity(EmoticonBrowserActivity emoticonBrowserActivity);
}
