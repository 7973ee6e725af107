/*
 * Shows a splash layout for three seconds, then routes by the stored login email. An empty email
 * opens TB_LoginActivity, and any other value opens TB_MainActivity, in both cases only when the
 * network is available. Without a network, it shows a no-internet message and stays on this
 * screen. The delayed task is posted on a Handler that onDestroy clears, so it cannot run after
 * the activity is gone.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity

import butterknife.ButterKnife

import temple.cashrewards.win.earnmoney.bites.R

import unnamed.ConfigKeys
import unnamed.NetworkUtils
import unnamed.PreferenceStore

class TB_SpleshActivity : AppCompatActivity() {

    /**
     * Assigned only inside the delayed callback.
     */
    lateinit var loginEmail: String
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tb_spleshactivity)
        ButterKnife.bind(this)

        handler.postDelayed({

            loginEmail = PreferenceStore.getString(this, ConfigKeys.emailValueKey, "")!!
            // An empty stored email means no login has been saved.
            if (loginEmail.equals("", ignoreCase = true)) {
                if (NetworkUtils.isNetworkAvailable(this@TB_SpleshActivity)) {
                    val i = Intent(this@TB_SpleshActivity, TB_LoginActivity::class.java)
                    startActivity(i)
                    // finish removes the splash from the back stack, so pressing Back does not
                    // return here.
                    finish()

                } else {
                    NetworkUtils.showNoInternetMessage(this@TB_SpleshActivity)
                }

            } else {
                if (NetworkUtils.isNetworkAvailable(this@TB_SpleshActivity)) {
                    val i = Intent(this@TB_SpleshActivity, TB_MainActivity::class.java)
                    startActivity(i)
                    finish()

                } else {
                    NetworkUtils.showNoInternetMessage(this@TB_SpleshActivity)
                }

            }

        }, (1000 * 3).toLong()) // Time in millisecond

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    }
