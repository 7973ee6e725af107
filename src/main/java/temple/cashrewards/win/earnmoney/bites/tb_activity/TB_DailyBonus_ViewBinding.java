/*
 * Wires a TB_DailyBonus screen's points label, claim label, title, coin counter and back icon into
 * the target's fields. Clicks on both the claim label and the back icon go to the same
 * target.onClick, so that method must tell them apart by the clicked view. Every lookup is
 * required: a missing id or a view of another type makes the ButterKnife helper throw, naming the
 * field given in the message here. unbind reverses the constructor once, using the two stored
 * views.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

public final class TB_DailyBonus_ViewBinding implements Unbinder {
  private TB_DailyBonus target;

  private View viewDailyBonusClaim;

  private View viewIvBack;

  public TB_DailyBonus_ViewBinding(final TB_DailyBonus target, View source) {
    this.target = target;

    View view;
    target.tv_daily_bonus_points = Utils.findRequiredViewAsType(source, R.id.tb_tv_daily_bonus_points, "field 'tv_daily_bonus_points'", TextView.class);
    // The field and method description string is used only in the error message when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.tb_tv_daily_bonus_claim, "field 'tv_daily_bonus_claim' and method 'onClick'");
    target.tv_daily_bonus_claim = Utils.castView(view, R.id.tb_tv_daily_bonus_claim, "field 'tv_daily_bonus_claim'", TextView.class);
    viewDailyBonusClaim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
  }

  @Override
  public void unbind() {
    TB_DailyBonus target = this.target;
    // this.target is cleared before the fields, so a repeated call throws instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_daily_bonus_points = null;
    target.tv_daily_bonus_claim = null;
    target.app_activity_title = null;
    target.tv_coin = null;
    target.iv_back = null;

    viewDailyBonusClaim.setOnClickListener(null);
    viewDailyBonusClaim = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
