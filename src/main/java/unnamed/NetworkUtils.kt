package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {
    // Checks whether a network connection is available or being established
    fun isNetworkAvailable(context: Context): Boolean {
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo?
        val isAvailable: Boolean
        networkInfo = cm.activeNetworkInfo
        // A network still connecting also counts as available, and no active network gives false.
        isAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting
        return isAvailable
    }

    // Show No Internet Connection Message here
    fun showNoInternetMessage(context: Context) {
        // Uses the long toast duration.
        ToastHelper.showLongToast(context, "Please Check Your Internet Connection")
    }

}
