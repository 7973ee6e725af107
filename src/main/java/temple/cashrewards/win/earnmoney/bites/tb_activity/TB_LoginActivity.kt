/*
 * Runs a sign-in screen that never sends anything over the network: a tap on the button checks the
 * typed email and, only when the device reports a connection, stores a fixed flag and the trimmed
 * address in preferences. If no invite-code flag is stored yet, a non-cancelable invite dialog
 * follows. Skipping it sets the flag; entering the code from string resources sets the flag and
 * opens a second dialog that adds invite points to the stored balance. Every successful path ends
 * by starting TB_MainActivity and finishing this activity.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import temple.cashrewards.win.earnmoney.bites.R

import unnamed.ConfigKeys
import unnamed.NetworkUtils
import unnamed.PreferenceStore
import unnamed.ToastHelper

class TB_LoginActivity : AppCompatActivity() {

    lateinit var activityContext: Context

    @BindView(R.id.tb_tv_loginactivity_button)
    lateinit var tb_login_button: TextView

    @BindView(R.id.tb_et_loginactivity_email)
    lateinit var et_login_emailaddress: EditText

    lateinit var inviteDialog: Dialog
    lateinit var inviteEarnDialog: Dialog
    lateinit var skipCodeView: TextView
    lateinit var redeemCodeView: TextView
    lateinit var inviteCodeField: EditText
    /**
     * Loaded once in onCreate and reused for the email field and the invite code field, so the
     * dialogs must only be built after onCreate has run.
     */
    lateinit var typeface:Typeface

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.tb_login_activity)
        ButterKnife.bind(this)
        // The activity itself serves as the context for every toast, preference read or write, and
        // intent below.
        activityContext = this
        typeface=Typeface.createFromAsset(assets,"Lato-Bold.ttf")
        et_login_emailaddress.setTypeface(typeface)
    }

    @OnClick(R.id.tb_tv_loginactivity_button, R.id.tb_et_loginactivity_email)
    fun onClick(aView: View) {
        when (aView.id) {
            R.id.tb_tv_loginactivity_button -> {
                // Trimming with it <= ' ' strips spaces and control characters from both ends, so
                // an input of only blanks becomes "" and gets the empty-field message rather than
                // the invalid-format one.
                if (et_login_emailaddress.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    ToastHelper.showLongToast(activityContext, "Enter Email Address")
                } else if (!isValidEmail(et_login_emailaddress.text.toString().trim { it <= ' ' })) {
                    ToastHelper.showLongToast(activityContext, "Enter Valid Email Address")
                } else {
                    if (NetworkUtils.isNetworkAvailable(activityContext)) {
                        saveLoginState()
                        ToastHelper.showShortToast(activityContext, "Login Successfully")
                        // An empty stored invite flag means the invite step was never skipped or
                        // redeemed, so the dialog is shown; any stored value goes straight to the
                        // main screen, and the !! throws if the store hands back null.
                        if (PreferenceStore.getString(activityContext, ConfigKeys.inviteCodeValueKey, "")!!.equals("", ignoreCase = true)) {
                            showInviteDialog()
                        } else {
                            startActivity(Intent(activityContext, TB_MainActivity::class.java))
                            finish()
                        }
                    } else {
                        NetworkUtils.showNoInternetMessage(activityContext)
                    }
                }
            }

            // Clicks on the email field are bound here but trigger nothing.
            R.id.tb_et_loginactivity_email -> {
            }
        }
    }

    private fun saveLoginState() {
        // Stores a fixed "1" under one key and the trimmed address under another.
        PreferenceStore.saveString(activityContext, ConfigKeys.emailValueKey, "1")
        PreferenceStore.saveString(activityContext, ConfigKeys.emailKey, et_login_emailaddress.text.toString().trim { it <= ' ' })
    }

    private fun showInviteDialog() {
        inviteDialog = Dialog(activityContext)
        inviteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        inviteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inviteDialog.setContentView(R.layout.tb_invitecode)
        // With cancel disabled, back presses and outside taps leave the dialog open, so the user
        // must either skip or redeem.
        inviteDialog.setCancelable(false)
        skipCodeView = inviteDialog.findViewById<TextView>(R.id.tb_tv_invite_code_skip)
        redeemCodeView = inviteDialog.findViewById<TextView>(R.id.tb_tv_invite_code_redeem)
        inviteCodeField = inviteDialog.findViewById<EditText>(R.id.tb_et_invite_code)
        inviteCodeField.setTypeface(typeface)

        skipCodeView.setOnClickListener {
            inviteDialog.dismiss()
            PreferenceStore.saveString(activityContext, ConfigKeys.inviteCodeValueKey, "1")
            val intent = Intent(activityContext, TB_MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        redeemCodeView.setOnClickListener {
            // The network check comes before any code check, so when offline even an empty code
            // shows the no-internet message.
            if (NetworkUtils.isNetworkAvailable(activityContext)) {
                if (inviteCodeField.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    ToastHelper.showLongToast(activityContext, "Enter Invite Code")
                } else if (inviteCodeField.text.toString().trim { it <= ' ' }.equals(resources.getString(R.string.invite_code))) {
                    inviteDialog.dismiss()
                    showInviteEarnDialog()
                    // The flag is saved in the same click that opens the points dialog, so the
                    // invite step is marked done before Next is tapped.
                    PreferenceStore.saveString(activityContext, ConfigKeys.inviteCodeValueKey, "1")
                    ToastHelper.showShortToast(activityContext, "Successfully")
                } else {
                    ToastHelper.showLongToast(activityContext, "Enter Correct Invite Code")
                }
            } else {
                NetworkUtils.showNoInternetMessage(activityContext)
            }
        }
        inviteDialog.show()
    }

    private fun showInviteEarnDialog() {
        inviteEarnDialog = Dialog(activityContext)
        inviteEarnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        inviteEarnDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inviteEarnDialog.setContentView(R.layout.tb_invitecode_earn_points)
        inviteEarnDialog.setCancelable(false)

        inviteEarnDialog.findViewById<TextView>(R.id.tb_tv_invite_code_next).setOnClickListener {
            inviteEarnDialog.dismiss()
            // The "0" default makes a first-time balance start at zero; text that is not an
            // integer makes parseInt throw. For example, "50" plus an inviteFriendsPoints of 10 is
            // saved back as "60".
            var earnPoints = Integer.parseInt(PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0"))
            earnPoints += ConfigKeys.inviteFriendsPoints
            PreferenceStore.saveString(activityContext, ConfigKeys.earnPointsKey, "" + earnPoints)
            val intent = Intent(activityContext, TB_MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        inviteEarnDialog.show()
    }

    private fun isValidEmail(aText: String): Boolean {
        return !TextUtils.isEmpty(aText) && Patterns.EMAIL_ADDRESS.matcher(aText).matches()

    }
}
