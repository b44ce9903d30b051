/*
 * Builds framework SQLite helpers that refuse unnamed databases, and separately forwards a list to
 * one of two DrawableUtils display calls based on kind.
 */
package app.background2

import android.content.Context
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperConfiguration
import app.sqlite.OpenHelperFactory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import common.DrawableUtils

class NoBackupOpenFactory(val context: Context,val kind:Int) : OpenHelperFactory {
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val delegate = configuration.callback
        // Null and empty names both throw before any helper exists; kind plays no part in create.
        if (configuration.name.isNullOrEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a" +
                    " configuration that uses the no backup directory.")
        }
        return FrameworkSQLiteOpenHelper(context, configuration.name, delegate, true, true)
    }

    fun dispatch(list :ArrayList<Any>) {
        when(kind){
            // Kinds 2 and 4 go to showFirst; 3 and every other value go to showSecond.
            2 -> DrawableUtils. showFirst(context, list)
            3 -> DrawableUtils.showSecond(context, list)
            4 -> DrawableUtils. showFirst(context, list)
            else -> DrawableUtils.showSecond(context, list)
                 }
        }
}
