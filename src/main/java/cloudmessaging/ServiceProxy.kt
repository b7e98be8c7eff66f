package cloudmessaging

import android.os.IBinder

/** The messaging service's binder. */
class ServiceProxy(@JvmField val remote: IBinder)
