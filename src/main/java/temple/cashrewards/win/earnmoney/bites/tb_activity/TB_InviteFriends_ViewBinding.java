/*
 * Binds a TB_InviteFriends layout: an invite button and the back icon both send clicks to
 * target.onClick, while a title, a coin counter and two ad containers are held only as fields. All
 * lookups run in the constructor against one source view and throw if any id is missing or has the
 * wrong widget type. unbind nulls the same six fields, then detaches the two listeners through the
 * views saved in viewInviteFriendsButton and viewIvBack. It is valid only once per binding.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

public final class TB_InviteFriends_ViewBinding implements Unbinder {
  private TB_InviteFriends target;

  /**
   * Holds the invite button view so unbind can still reach it after target's field has been set to
   * null.
   */
  private View viewInviteFriendsButton;

  private View viewIvBack;

  public TB_InviteFriends_ViewBinding(final TB_InviteFriends target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_tv_invite_friends_button, "field 'tv_invite_friends_button' and method 'onClick'");
    target.tv_invite_friends_button = Utils.castView(view, R.id.tb_tv_invite_friends_button, "field 'tv_invite_friends_button'", TextView.class);
    viewInviteFriendsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.app_activity_title = Utils.findRequiredViewAsType(source, R.id.tb_app_activity_title, "field 'app_activity_title'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tb_tv_coin, "field 'tv_coin'", TextView.class);
    // The local view is reused for the second clickable view; the first one is already saved in
    // its field, so overwriting the local loses nothing.
    view = Utils.findRequiredView(source, R.id.tb_iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.tb_iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two ad containers get no listener, so unbind only nulls their fields.
    target.tb_adview_layout = Utils.findRequiredViewAsType(source, R.id.tb_adview_layout, "field 'tb_adview_layout'", RelativeLayout.class);
    target.lv_startappbanner = Utils.findRequiredViewAsType(source, R.id.lv_startappbanner, "field 'lv_startappbanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TB_InviteFriends target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invite_friends_button = null;
    target.app_activity_title = null;
    target.tv_coin = null;
    target.iv_back = null;
    target.tb_adview_layout = null;
    target.lv_startappbanner = null;

    viewInviteFriendsButton.setOnClickListener(null);
    viewInviteFriendsButton = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
