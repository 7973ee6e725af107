/*
 * Fills the target holder's four fields from one row's view. A missing id, or a view of another
 * widget type, throws an IllegalStateException that names the field. unbind() clears those fields
 * once and throws if it is called again. There are no listeners to remove.
 */
package temple.cashrewards.win.earnmoney.bites.tb_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

/**
 * Binds the four views of one TB_OfferTaskAdapter row. No click handlers.
 */
public final class TB_OfferTaskAdapter$viewHolder_ViewBinding implements Unbinder {
  private TB_OfferTaskAdapter.viewHolder target;

  public TB_OfferTaskAdapter$viewHolder_ViewBinding(TB_OfferTaskAdapter.viewHolder target, View source) {
    this.target = target;

    target.iv_offer_icon = Utils.findRequiredViewAsType(source, R.id.tb_iv_offer_task_icon, "field 'iv_offer_icon'", ImageView.class);
    target.tv_offer_title = Utils.findRequiredViewAsType(source, R.id.tb_tv_offer_title, "field 'tv_offer_title'", TextView.class);
    target.tv_offer_desc = Utils.findRequiredViewAsType(source, R.id.tb_tv_offer_desc, "field 'tv_offer_desc'", TextView.class);
    target.tv_offer_open = Utils.findRequiredViewAsType(source, R.id.tb_tv_offer_open, "field 'tv_offer_open'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so a repeat call sees null and throws
    // instead of clearing twice.
    TB_OfferTaskAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_offer_icon = null;
    target.tv_offer_title = null;
    target.tv_offer_desc = null;
    target.tv_offer_open = null;
  }
}
