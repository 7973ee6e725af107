/*
 * Finds the required gift-card grid in the source view, stores it in the target, and turns each
 * card tap into a call with the tapped position. The grid is cast to AdapterView so the item
 * listener can be set. That listener keeps target reachable from the grid until unbind removes it.
 * unbind() works once, and a second call throws because target is already null.
 */
package temple.cashrewards.win.earnmoney.bites.tb_fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

/**
 * Binds the TB_RewardMoney gift-card grid and sends a card tap's position to target.onItemClick.
 */
public final class TB_RewardMoney_ViewBinding implements Unbinder {
  private TB_RewardMoney target;

  private View viewGridGiftCard;

  public TB_RewardMoney_ViewBinding(final TB_RewardMoney target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_grid_giftcard, "field 'grid_gift_card' and method 'onItemClick'");
    target.grid_gift_card = Utils.castView(view, R.id.tb_grid_giftcard, "field 'grid_gift_card'", GridView.class);
    viewGridGiftCard = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        // Only the position reaches the target; the parent, card view and id are dropped.
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    TB_RewardMoney target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_gift_card = null;

    ((AdapterView<?>) viewGridGiftCard).setOnItemClickListener(null);
    viewGridGiftCard = null;
  }
}
