/*
 * Fills the target holder's icon field and two text fields from one card's view. Each lookup
 * throws an IllegalStateException naming the field when the id is absent or its view is not the
 * expected type. unbind() nulls the three fields and the stored target, so a second unbind throws.
 */
package temple.cashrewards.win.earnmoney.bites.tb_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

/**
 * Binds the three views of one TB_SelectGiftCardAdapter card. No click handlers.
 */
public final class TB_SelectGiftCardAdapter$viewHolder_ViewBinding implements Unbinder {
  private TB_SelectGiftCardAdapter.viewHolder target;

  public TB_SelectGiftCardAdapter$viewHolder_ViewBinding(TB_SelectGiftCardAdapter.viewHolder target, View source) {
    this.target = target;

    // The view ids differ from the field names, so renaming a layout id means changing the id
    // here, not the field.
    target.iv_giftcard_icon = Utils.findRequiredViewAsType(source, R.id.tb_iv_giftcard_list, "field 'iv_giftcard_icon'", ImageView.class);
    target.tv_giftcard_dollor = Utils.findRequiredViewAsType(source, R.id.tb_tv_select_giftcard_dollor, "field 'tv_giftcard_dollor'", TextView.class);
    target.tv_giftcard_coins = Utils.findRequiredViewAsType(source, R.id.tb_tv_select_giftcard_coins, "field 'tv_giftcard_coins'", TextView.class);
  }

  @Override
  public void unbind() {
    TB_SelectGiftCardAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_giftcard_icon = null;
    target.tv_giftcard_dollor = null;
    target.tv_giftcard_coins = null;
  }
}
