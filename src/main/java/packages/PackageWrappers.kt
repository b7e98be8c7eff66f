/*
 * Returns the given context's PackageManager unchanged.
 */
package packages

import android.content.Context
import android.content.pm.PackageManager

object PackageWrappers {
    fun forContext(context: Context): PackageManager = context.packageManager
}
