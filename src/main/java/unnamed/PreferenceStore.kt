/*
 * Saves and reads strings in one private SharedPreferences file, fetching it again from the given
 * context on every call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PreferenceStore {
    private val PREFERENCE_NAME = "TB_PreferenceName"
    lateinit var preferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    fun saveString(context: Context, key: String, value: String) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        editor = preferences.edit()
        editor.putString(key, value)
        // commit writes synchronously on the calling thread, and the shared editor field is
        // replaced on each save.
        editor.commit()
    }

    /**
     * The third argument is the default, which is returned when the key is absent.
     */
    fun getString(context: Context, key: String, value: String): String? {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        return preferences.getString(key, value)
    }
}
