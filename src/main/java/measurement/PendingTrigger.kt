package measurement

import android.net.Uri

/** A trigger waiting to be registered: its registration [uri]. */
class PendingTrigger(@JvmField val uri: Uri)
