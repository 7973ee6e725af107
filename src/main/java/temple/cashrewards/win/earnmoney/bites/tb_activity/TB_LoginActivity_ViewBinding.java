/*
 * Binds the email field and the login button of a TB_LoginActivity and sends clicks on either one
 * to target.onClick, which must distinguish them by the view it is passed. The constructor and
 * unbind share the two saved views. unbind nulls the target's fields, detaches both listeners and
 * throws if it is called again.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import temple.cashrewards.win.earnmoney.bites.R;

public final class TB_LoginActivity_ViewBinding implements Unbinder {
  private TB_LoginActivity target;

  private View viewLoginEmail;

  private View viewLoginButton;

  public TB_LoginActivity_ViewBinding(final TB_LoginActivity target, View source) {
    this.target = target;

    View view;
    // The email EditText gets a click listener too, so taps on it also reach target.onClick.
    view = Utils.findRequiredView(source, R.id.tb_et_loginactivity_email, "field 'et_login_emailaddress' and method 'onClick'");
    target.et_login_emailaddress = Utils.castView(view, R.id.tb_et_loginactivity_email, "field 'et_login_emailaddress'", EditText.class);
    viewLoginEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_tv_loginactivity_button, "field 'tb_login_button' and method 'onClick'");
    target.tb_login_button = Utils.castView(view, R.id.tb_tv_loginactivity_button, "field 'tb_login_button'", TextView.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TB_LoginActivity target = this.target;
    // Reading target into a local first lets the method clear this.target and still null the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_emailaddress = null;
    target.tb_login_button = null;

    viewLoginEmail.setOnClickListener(null);
    viewLoginEmail = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
  }
}
