/*
 * Finds the required list in the source view, stores it in the target, and forwards each row tap
 * to the target with only the row position. unbind() nulls the field and the stored target, then
 * removes the item listener so the list stops holding the target. A second call throws.
 */
package temple.cashrewards.win.earnmoney.bites.tb_fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

/**
 * Binds the TB_OfferTask list and sends a row tap's position to target.onItemClick.
 */
public final class TB_OfferTask_ViewBinding implements Unbinder {
  private TB_OfferTask target;

  private View viewListOfferTask;

  public TB_OfferTask_ViewBinding(final TB_OfferTask target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_list_offer_task, "field 'lv_offer_task' and method 'onItemClick'");
    target.lv_offer_task = Utils.castView(view, R.id.tb_list_offer_task, "field 'lv_offer_task'", ListView.class);
    viewListOfferTask = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        // The parent, row view and id are dropped. The position counts any header rows the
        // ListView carries.
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    TB_OfferTask target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_offer_task = null;

    ((AdapterView<?>) viewListOfferTask).setOnItemClickListener(null);
    viewListOfferTask = null;
  }
}
