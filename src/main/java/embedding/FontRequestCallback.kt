/*
 * Receives either the retrieved Typeface or an integer failure reason.
 */
package embedding

import android.graphics.Typeface

interface FontRequestCallback {
    fun onTypefaceRetrieved(typeface: Typeface)

    fun onTypefaceRequestFailed(reason: Int)
}
