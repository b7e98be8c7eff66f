/*
 * Holds the Context whose class loader ResultBinder uses to read result bundles.
 */
package cloudmessaging

import android.content.Context

class MessagingClient(@JvmField val context: Context)
