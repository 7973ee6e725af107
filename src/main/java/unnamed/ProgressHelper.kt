/*
 * Shows a progress dialog that can't be cancelled and dismisses it later.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Context

object ProgressHelper {
    private var progressDialog: ProgressDialog? = null

    fun showProgress(context: Context, message: String){
        // Each call replaces the stored dialog, so hideProgress dismisses only the most recent
        // one.
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage(message)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    fun hideProgress(){
        if (progressDialog!= null && progressDialog!!.isShowing)
            progressDialog?.dismiss()
    }
}
