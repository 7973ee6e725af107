/*
 * Stores the spin image, the spins-left text and the spin-now text in the target. Each is looked
 * up as required, so a missing or mistyped view throws an IllegalStateException naming the field.
 * Only the spin-now view forwards clicks to the target's handler. unbind() nulls the three fields,
 * detaches that one listener, and throws if it runs a second time.
 */
package temple.cashrewards.win.earnmoney.bites.tb_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

/**
 * Binds TB_SpinTask views. Only the spin-now text has a click handler.
 */
public final class TB_SpinTask_ViewBinding implements Unbinder {
  private TB_SpinTask target;

  /**
   * Kept so that unbind can detach the listener after target.tv_lucky_spin_now has been nulled.
   */
  private View viewLuckySpinNow;

  public TB_SpinTask_ViewBinding(final TB_SpinTask target, View source) {
    this.target = target;

    View view;
    target.iv_luck_spin = Utils.findRequiredViewAsType(source, R.id.tb_iv_luck_spin, "field 'iv_luck_spin'", ImageView.class);
    target.tv_spin_left = Utils.findRequiredViewAsType(source, R.id.tb_tv_spin_left, "field 'tv_spin_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_tv_lucky_spin_now, "field 'tv_lucky_spin_now' and method 'onClick'");
    target.tv_lucky_spin_now = Utils.castView(view, R.id.tb_tv_lucky_spin_now, "field 'tv_lucky_spin_now'", TextView.class);
    viewLuckySpinNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TB_SpinTask target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_luck_spin = null;
    target.tv_spin_left = null;
    target.tv_lucky_spin_now = null;

    // Detaching the listener last releases the target that the anonymous listener captured.
    viewLuckySpinNow.setOnClickListener(null);
    viewLuckySpinNow = null;
  }
}
