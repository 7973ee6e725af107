/*
 * Shows a profile form whose five text fields are prefilled from PreferenceStore when the view is
 * created, and saves them back when the save view is tapped. ButterKnife binds the fields and the
 * click handler, and binding must happen before anything touches those fields. On save, the fields
 * are checked in a fixed order, and the first failure shows a toast and stops. Values are written
 * only after every check passes and a network is reported available. The view's bindings are
 * released again in onDestroyView.
 */
package temple.cashrewards.win.earnmoney.bites.tb_fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import temple.cashrewards.win.earnmoney.bites.R
import unnamed.AdConfig
import unnamed.ConfigKeys
import unnamed.NetworkUtils
import unnamed.PreferenceStore
import unnamed.ToastHelper

class TB_Profile : Fragment() {

    @BindView(R.id.tb_et_first_name)
    internal lateinit var et_first_name: EditText
    @BindView(R.id.tb_et_last_name)
    internal lateinit var et_last_name: EditText
    @BindView(R.id.tb_et_email_address)
    internal lateinit var et_email_address: EditText
    @BindView(R.id.tb_et_mobile_no)
    internal lateinit var et_mobile_no: EditText
    @BindView(R.id.tb_et_country_name)
    internal lateinit var et_country_name: EditText
    @BindView(R.id.tb_profile_save)
    internal lateinit var tv_profile_save: TextView

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    lateinit var unbinder: Unbinder
    /**
     * Assigned in onCreateView and used by onClick for toasts, storage and the ad. It must not be
     * read before the view exists, or the lateinit access throws.
     */
    lateinit var fragment_context: Context
    lateinit var typeface: Typeface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.tb_profile_task, container, false)
        // Binding fills the lateinit view fields. Every setTypeface and setText call below depends
        // on it having run first.
        unbinder = ButterKnife.bind(this, view)
        // Throws if the fragment has no host activity at this point.
        fragment_context = activity!!
        typeface = Typeface.createFromAsset(activity!!.assets, "Lato-Bold.ttf")
        et_first_name.setTypeface(typeface)
        et_last_name.setTypeface(typeface)
        et_email_address.setTypeface(typeface)
        et_mobile_no.setTypeface(typeface)
        et_country_name.setTypeface(typeface)

        // Each field falls back to an empty string when nothing is stored. The country field reads
        // profileEmailAddressKey, the same key the save path writes it under, so its value
        // round-trips.
        et_email_address.setText(PreferenceStore.getString(activity!!, ConfigKeys.emailKey, ""))
        et_first_name.setText(PreferenceStore.getString(activity!!, ConfigKeys.profileFirstNameKey, ""))
        et_last_name.setText(PreferenceStore.getString(activity!!, ConfigKeys.profileLastNameKey, ""))
        et_mobile_no.setText(PreferenceStore.getString(activity!!, ConfigKeys.profileMobileNoKey, ""))
        et_country_name.setText(PreferenceStore.getString(activity!!, ConfigKeys.profileEmailAddressKey, ""))

        return view
    }

    @OnClick(R.id.tb_profile_save)
    fun onClick(aView: View) {

        // The trim lambda strips leading and trailing characters at or below a space, control
        // characters included. For example "  \t" becomes "" and is rejected. Comparing to "" with
        // ignoreCase is just an emptiness check.
        if (et_first_name.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            ToastHelper.showLongToast(fragment_context, "Enter First Name")
        } else if (et_last_name.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            ToastHelper.showLongToast(fragment_context, "Enter Last Name")
        } else if (et_email_address.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            ToastHelper.showLongToast(fragment_context, "Enter Email Address")
        } else if (!isValidEmail(et_email_address.text.toString().trim { it <= ' ' })) {
            ToastHelper.showLongToast(fragment_context, "Enter Valid Email Address")
        } else if (et_mobile_no.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            ToastHelper.showLongToast(fragment_context, "Enter Mobile Number")
        } else if (et_country_name.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            ToastHelper.showLongToast(fragment_context, "Enter Country Name")
        } else {

            // Without a network nothing is saved, and the typed values stay only in the fields.
            if (NetworkUtils.isNetworkAvailable(fragment_context)) {

                // The ad is requested before the five values are written.
                AdConfig.showStartAppAd(fragment_context)
                PreferenceStore.saveString(fragment_context, ConfigKeys.profileFirstNameKey, et_first_name.text.toString().trim { it <= ' ' })
                PreferenceStore.saveString(fragment_context, ConfigKeys.profileLastNameKey, et_last_name.text.toString().trim { it <= ' ' })
                PreferenceStore.saveString(fragment_context, ConfigKeys.emailKey, et_email_address.text.toString().trim { it <= ' ' })
                PreferenceStore.saveString(fragment_context, ConfigKeys.profileMobileNoKey, et_mobile_no.text.toString().trim { it <= ' ' })
                PreferenceStore.saveString(fragment_context, ConfigKeys.profileEmailAddressKey, et_country_name.text.toString().trim { it <= ' ' })

                ToastHelper.showShortToast(fragment_context, "Profile Save Successfully")

            } else NetworkUtils.showNoInternetMessage(fragment_context)

        }
    }

    private fun isValidEmail(target: String): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bound views, so the field references must not be used after this until the
        // next onCreateView.
        unbinder.unbind()
    }
}
