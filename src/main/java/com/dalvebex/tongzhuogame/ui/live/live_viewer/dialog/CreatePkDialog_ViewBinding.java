/*
 * Connects a CreatePkDialog to its inflated view. The constructor fills the title field, the radio
 * group and its three buttons by id and type, throwing if any is missing, and routes debounced
 * clicks on the create button to onCreateClick. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CreatePkDialog_ViewBinding implements Unbinder {
  private CreatePkDialog target;

  private View viewBtCreate;

  @UiThread
  public CreatePkDialog_ViewBinding(CreatePkDialog target, View source) {
    this.target = target;

    View view;
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.mEtTitle, "field 'mEtTitle'", EditText.class);
    target.mRgTime = Utils.findRequiredViewAsType(source, R.id.mRgTime, "field 'mRgTime'", RadioGroup.class);
    target.mTimeFirst = Utils.findRequiredViewAsType(source, R.id.mTimeFirst, "field 'mTimeFirst'", RadioButton.class);
    target.mTimeSecond = Utils.findRequiredViewAsType(source, R.id.mTimeSecond, "field 'mTimeSecond'", RadioButton.class);
    target.mTimeThird = Utils.findRequiredViewAsType(source, R.id.mTimeThird, "field 'mTimeThird'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.mBtCreate, "method 'onCreateClick'");
    viewBtCreate = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not call onCreateClick, and thus createPk, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePkDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mRgTime = null;
    target.mTimeFirst = null;
    target.mTimeSecond = null;
    target.mTimeThird = null;

    viewBtCreate.setOnClickListener(null);
    viewBtCreate = null;
  }
}
