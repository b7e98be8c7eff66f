/*
 * Checks how ServiceHub treats a finished task holding a messenger reply. A reply bundle with the
 * google.messenger key makes it send the request data again through an RpcClient and return a new
 * task for that reply. Any other reply, or a failed task, is returned as the same task. It also
 * checks that a binder is wrapped by its interface descriptor.
 */
package jobs

import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import app.bridge.ServiceHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.MessengerService
import rpc.CompatMessenger
import rpc.RpcClient
import tasks.CompletableTask

@RunWith(RobolectricTestRunner::class)
class MessengerRpcTest {
    private val service = MessengerService(Looper.getMainLooper())
    private val data = Bundle().apply { putString("request", "token") }
    /**
     * MessengerService copies each request's data into its answer, so a resent request comes back
     * holding the request key.
     */
    private val hub = ServiceHub(11, RpcClient(ServiceHub(service.messenger.binder)), data)

    private fun task(result: Any?, failure: Exception? = null) =
        CompletableTask().apply { if (failure != null) setException(failure) else setResult(result) }

    @Test
    fun messengerReplyResendsAndCompletesWithNewReply() {
        val next = hub.handleMessengerBundle(task(Bundle().apply { putString("google.messenger", "") })) as CompletableTask
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(next.succeeded())
        assertEquals("token", (next.resultValue() as Bundle).getString("request"))
    }

    @Test
    fun otherRepliesAndFailuresPassThrough() {
        val plain = task(Bundle())
        val failed = task(null, RemoteException())
        assertSame(plain, hub.handleMessengerBundle(plain))
        assertSame(failed, hub.handleMessengerBundle(failed))
    }

    @Test
    fun binderIsWrappedByItsDescriptor() {
        assertTrue(ServiceHub(service.messenger.binder).first is Messenger)
        val compat = Binder().apply { attachInterface(null, "com.google.android.gms.iid.IMessengerCompat") }
        // A binder carrying the compat descriptor fills only the second slot, with a
        // CompatMessenger.
        val wrapped = ServiceHub(compat)
        assertTrue(wrapped.second is CompatMessenger)
        assertNull(wrapped.first)
        // A binder with no known descriptor cannot be wrapped and throws RemoteException.
        assertThrows(RemoteException::class.java) { ServiceHub(Binder()) }
    }
}
