/*
 * Binds the views of a TB_AmazingOffers layout to the target's fields and routes back-icon clicks
 * to target.onClick, in the form ButterKnife's Unbinder expects. The constructor does every lookup
 * at once against the given source view, and unbind later undoes them. The two methods share
 * target and viewIvBack, so unbind must run after construction and only once.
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

public final class TB_AmazingOffers_ViewBinding implements Unbinder {
  private TB_AmazingOffers target;

  /**
   * Kept only so unbind can detach the listener. The anonymous listener captures target, so
   * leaving it attached would keep the activity reachable from the view.
   */
  private View viewIvBack;

  public TB_AmazingOffers_ViewBinding(final TB_AmazingOffers target, View source) {
    this.target = target;

    View view;
    target.app_activity_title = Utils.findRequiredViewAsType(source, R.id.tb_app_activity_title, "field 'app_activity_title'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tb_tv_coin, "field 'tv_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.tb_iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tb_adview_layout = Utils.findRequiredViewAsType(source, R.id.tb_adview_layout, "field 'tb_adview_layout'", RelativeLayout.class);
    target.lv_startappbanner = Utils.findRequiredViewAsType(source, R.id.lv_startappbanner, "field 'lv_startappbanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TB_AmazingOffers target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_activity_title = null;
    target.tv_coin = null;
    target.iv_back = null;
    target.tb_adview_layout = null;
    target.lv_startappbanner = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
