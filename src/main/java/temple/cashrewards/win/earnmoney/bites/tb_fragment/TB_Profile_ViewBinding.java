/*
 * Looks up the five text fields and the save view in the source view and stores them in the
 * target. Only the save view gets a listener, and it passes the clicked view to the target's click
 * handler. Each lookup is required, so a missing id or a view of another type throws an
 * IllegalStateException naming the field, and lookups stop at the first failure. unbind() can run
 * once: it nulls all six fields, then removes the save listener.
 */
package temple.cashrewards.win.earnmoney.bites.tb_fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

/**
 * Binds the TB_Profile form: five fields and the save text, whose clicks go to target.onClick.
 */
public final class TB_Profile_ViewBinding implements Unbinder {
  private TB_Profile target;

  /**
   * Held here because unbind nulls target.tv_profile_save before it detaches the listener.
   */
  private View viewProfileSave;

  public TB_Profile_ViewBinding(final TB_Profile target, View source) {
    this.target = target;

    View view;
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.tb_et_first_name, "field 'et_first_name'", EditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.tb_et_last_name, "field 'et_last_name'", EditText.class);
    target.et_email_address = Utils.findRequiredViewAsType(source, R.id.tb_et_email_address, "field 'et_email_address'", EditText.class);
    target.et_mobile_no = Utils.findRequiredViewAsType(source, R.id.tb_et_mobile_no, "field 'et_mobile_no'", EditText.class);
    target.et_country_name = Utils.findRequiredViewAsType(source, R.id.tb_et_country_name, "field 'et_country_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_profile_save, "field 'tv_profile_save' and method 'onClick'");
    target.tv_profile_save = Utils.castView(view, R.id.tb_profile_save, "field 'tv_profile_save'", TextView.class);
    viewProfileSave = view;
    // The anonymous listener holds target until unbind sets the view's listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TB_Profile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_first_name = null;
    target.et_last_name = null;
    target.et_email_address = null;
    target.et_mobile_no = null;
    target.et_country_name = null;
    target.tv_profile_save = null;

    viewProfileSave.setOnClickListener(null);
    viewProfileSave = null;
  }
}
