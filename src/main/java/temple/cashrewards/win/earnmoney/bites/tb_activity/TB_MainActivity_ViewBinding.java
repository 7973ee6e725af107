/*
 * Looks up the tab strip, the pager and two ad containers of a TB_MainActivity layout and stores
 * them in the target. Nothing here is clickable, so no views are kept for unbind. unbind only
 * nulls those four fields and throws if it is called a second time.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

public final class TB_MainActivity_ViewBinding implements Unbinder {
  private TB_MainActivity target;

  /**
   * target is not final here because no anonymous listener captures it. If any id is missing, the
   * exception is thrown before the later fields are set.
   */
  public TB_MainActivity_ViewBinding(TB_MainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tb_viewpager, "field 'viewPager'", ViewPager.class);
    target.tb_adview_layout = Utils.findRequiredViewAsType(source, R.id.tb_adview_layout, "field 'tb_adview_layout'", RelativeLayout.class);
    target.lv_startappbanner = Utils.findRequiredViewAsType(source, R.id.lv_startappbanner, "field 'lv_startappbanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TB_MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tb_adview_layout = null;
    target.lv_startappbanner = null;
  }
}
