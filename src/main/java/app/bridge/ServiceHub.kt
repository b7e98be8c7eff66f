/*
 * Bundles many unrelated callback and service roles into one class whose integer kind, set by each
 * constructor, picks the role, while the untyped slots first and second hold that role's
 * collaborators. Each role method later casts first and second back to the types its constructor
 * stored, so calling a method on an instance built for another role fails at the cast. Some roles
 * chain through other hubs: the flow operators wrap another hub as their upstream, the CMAC
 * dispatcher forwards long input to a second hub, and the cache role builds a kind 19 hub as its
 * store. The installation methods share a file that is resolved lazily into first and an app
 * instance held in second, and both loading and saving go through getPersistedFile.
 */
package app.bridge

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent

import arguments.ArgumentErrors

import cache.CacheListener
import cache.CacheSource

import checks.NullChecks

import cloudmessaging.MessagingClient
import cloudmessaging.MessagingServiceClient
import cloudmessaging.ResultBinder
import cloudmessaging.ServiceProxy

import cmac.BlockCmac

import collectors.TakeWhileCollector

import com.google.android.gms.internal.measurement.te

import common.KeyHandledCallback
import common.RemoteClient

import crypto.PseudoRandomFunction

import dev.fluttercommunity.plus.share.SharePlusPendingIntent

import embedding.FontRequestCallback
import embedding.MessageChannel

import engine.EngineHandle

import enums.EnumCodes

import errors.Failures

import fips.FipsSupport

import firebase.AppInstance

import flow.DropWhileCollector
import flow.ValueCollector
import flow.ValueFlow

import flowinternal.AbortCollectException
import flowinternal.CheckedCollector

import flowops.DropCondition
import flowops.StartAction
import flowops.TakeCondition

import fonts.FailureNotifier
import fonts.HandlerExecutor
import fonts.RequestCallback

import handlers.CallHandler

import inject.InstanceFactory

import installations.InstallationEntry

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Provider
import java.util.Arrays
import java.util.Objects
import java.util.PriorityQueue
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import keyevents.KeyResponder

import keys.CharacterCombiner

import kotlin.coroutines.coroutineContext

import measurement.DelayedTask
import measurement.MeasurementFlags
import measurement.MeasurementLogger
import measurement.MeasurementService
import measurement.MultiFunction
import measurement.PendingTrigger
import measurement.TriggerRegistrar

import org.json.JSONException
import org.json.JSONObject

import packages.PackageWrappers

import parcels.CallOptions
import parcels.CallOptionsSpec

import providers.InstanceProvider

import refs.FlagBox

import relay.HandlerBox

import replies.ReplyAdapter

import results.CallResult

import rpc.CompatMessenger
import rpc.MessagingRequest
import rpc.RpcClient

import runners.TaskRunnable

import securestorage.AuthResultCallback
import securestorage.SecureStorage

import share.ShareResultTracker

import support.ManagerState

import tasks.AsyncResult
import tasks.ChainedListener
import tasks.CompletableTask
import tasks.DirectExecutor
import tasks.TaskCompletion
import tasks.TaskContinuation

import transport.EventStorage
import transport.SchemaHelper
import transport.StorageConfig

import typefaces.FontResult

import validation.StateErrors

/**
 * Multi-role holder: [kind] selects which of the implemented roles an instance serves,
 * and [first] / [second] carry the state for that role.
 */
class ServiceHub : RequestCallback, PseudoRandomFunction, ValueFlow, InstanceFactory, AuthResultCallback,
    CallHandler, TaskContinuation, CacheListener, KeyResponder {

    /**
     * Fixed at construction. Only computeCmac and runSuspending switch on it; every other role
     * method assumes its matching role without checking kind.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind and is recovered by casts. getPersistedFile fills it lazily, so for
     * that role it starts out null.
     */
    @JvmField
    var first: Any? = null

    /**
     * Also cast per role. For the binder constructor, exactly one of first and second is non-null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Builds empty containers by kind. Kind 19 gets a lock and an insertion-ordered map, kind 24 a
     * sparse array and a priority queue, and kind 17 leaves both slots null. Any other value,
     * including 0, gets two hash maps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
            }
            19 -> {
                first = ReentrantLock()
                second = LinkedHashMap<Any?, Any?>()
            }
            24 -> {
                first = LongSparseArray<Any?>()
                second = PriorityQueue<Any?>()
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Stores the given role and slots as they are, with no checks.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes the slots in reversed order and stores each one in its named field. The Boolean is not
     * stored.
     */
    constructor(second: Any?, first: Any?, kind: Int, swapped: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Wraps a remote binder as kind 20 and chooses the slot by the binder's interface descriptor.
     * A platform messenger goes in first and a compat messenger in second, and the other slot is
     * left null. Any other descriptor is logged and raised as a RemoteException. Reading
     * interfaceDescriptor can also throw RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 20
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            first = Messenger(binder)
            second = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            second = CompatMessenger(binder)
            first = null
        }
    }

    /**
     * Kind 18 share role. handleShare uses the tracker in second to hold the pending result
     * between calls.
     */
    constructor(share: te, tracker: ShareResultTracker) {
        kind = 18
        first = share
        second = tracker
    }

    /**
     * Kind 2. This mutates the caller's box: its target becomes a new kind 28 HandlerBox that
     * wraps this hub.
     */
    constructor(engine: EngineHandle, box: HandlerBox) {
        kind = 2
        first = engine
        second = box
        box.target = HandlerBox(28, this)
    }

    constructor(context: Context, name: String) {
        kind = 16
        // first holds the per-name preferences and second the shared configuration preferences.
        first = context.getSharedPreferences("FlutterSecureStorageConfiguration:" + name, Context.MODE_PRIVATE)
        // Both preference files are opened in private mode, so only this app can read them.
        second = context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE)
    }

    /**
     * Kind 23 key role. The CharacterCombiner is created per instance, so its combining state
     * carries across every key event dispatched through this hub.
     */
    constructor(box: HandlerBox) {
        kind = 23
        second = CharacterCombiner()
        first = box
    }

    /**
     * Kind 22. The store is a fresh kind 19 hub, a ReentrantLock with a LinkedHashMap, and only
     * this instance refers to it.
     */
    constructor(source: CacheSource) {
        kind = 22
        val store = ServiceHub(19)
        first = source
        second = store
    }

    /**
     * first stays null in this form.
     */
    constructor(kind: Int, second: Any?) {
        this.kind = kind
        this.second = second
    }

    /**
     * Kind 0. The registry's maps are copied, so later registerPrimitive calls change only this
     * hub's map and not the registry.
     */
    constructor(registry: ConstructorRegistry) {
        kind = 0
        first = HashMap(registry.constructors)
        second = HashMap(registry.wrappers)
    }

    /**
     * Kind 4 AES-CMAC role. The key bytes are only wrapped here. Their length is first checked
     * when computeCmac calls Mac.init, and the provider is used for every Mac lookup.
     */
    constructor(key: ByteArray, provider: Provider) {
        kind = 4
        if (!FipsSupport.isCompatible(1)) {
            Failures.securityError("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available")
            throw NullPointerException()
        }
        first = SecretKeySpec(key, "AES")
        second = provider
    }

    /**
     * If the cipher cannot be built, only onFailure is reported; onAuthenticationSucceeded(null)
     * runs once the cipher is set.
     */
    override fun onAuthenticationSucceeded(result: Any?) {
        // The cast sits outside the try, so a wrong result type throws instead of reaching
        // onFailure. A missing crypto object fails inside the try and is reported through
        // onFailure.
        val authenticationResult = result as BiometricPrompt.AuthenticationResult
        val callback = first as AuthResultCallback
        try {
            val storage = second as SecureStorage
            storage.storageCipher =
                storage.cipherFactory.createCipher(storage.context, authenticationResult.cryptoObject.cipher)
            Log.d("FlutterSecureStorage", "Biometric authentication succeeded")
        } catch (exception: Exception) {
            Log.e(
                "FlutterSecureStorage",
                "Failed to initialize storage cipher after authentication",
                exception
            )
            callback.onFailure(exception)
            return
        }
        callback.onAuthenticationSucceeded(null)
    }

    /**
     * Sends one request to the remote messaging service as a raw binder transaction. The
     * completion is handed to the callback binder, so the remote answer arrives through that
     * binder later. This method returns once transact and readException finish, and it reports
     * only transport or remote exceptions.
     */
    override fun accept(content: Any?, params: Any?) {
        val messagingClient = first as MessagingClient
        val completion = params as TaskCompletion
        val serviceClient: RemoteClient = content as MessagingServiceClient
        val callbackBinder = ResultBinder(messagingClient, completion)
        val context = messagingClient.context
        // The version code stays 0 when the package lookup throws NameNotFoundException.
        var versionCode = 0
        try {
            versionCode = PackageWrappers.forContext(context).getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val request = second as MessagingRequest
        request.clientVersion = versionCode
        val service = serviceClient.getService() as ServiceProxy
        // The options are built in two steps. The restricted flag is cleared on a base object and
        // copied onto a second CallOptions that shares the same spec.
        val baseOptions = CallOptions(CallOptionsSpec(-1, -1, 0, true), false)
        baseOptions.restricted = false
        val restricted = baseOptions.restricted
        val options = CallOptions(baseOptions.spec, true)
        options.restricted = restricted
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")
        data.writeStrongBinder(callbackBinder)
        // The 1 written before each parcelable marks it as present ahead of its writeToParcel
        // data.
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeInt(1)
        options.writeToParcel(data, 0)
        val reply = Parcel.obtain()
        try {
            // With flags 0 the call is synchronous, so reply holds the remote exception status
            // that readException rethrows.
            service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
            reply.readException()
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            data.recycle()
            reply.recycle()
        }
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent, reply: KeyHandledCallback) {
        val action = keyEvent.action
        // Only ACTION_DOWN and ACTION_UP are forwarded. Any other action is reported as
        // unhandled at once.
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            reply.onKeyHandled(false)
            return
        }
        // combine runs for both down and up events, so the combiner sees every forwarded event in
        // order.
        val character = (second as CharacterCombiner).combine(keyEvent.unicodeChar)
        // Only ACTION_DOWN and ACTION_UP reach this point, so this is true exactly for ACTION_UP.
        val isKeyUp = action != KeyEvent.ACTION_DOWN
        val box = first as HandlerBox
        // For a forwarded event, reply is reached only through these adapters. This method never
        // calls it directly.
        val replyAdapter = ReplyAdapter(13, reply)
        val channel = box.target as MessageChannel
        val message = HashMap<String, Any>()
        message["type"] = if (isKeyUp) "keyup" else "keydown"
        message["keymap"] = "android"
        message["flags"] = keyEvent.flags
        // Passing meta state 0 gives the unmodified character, while codePoint uses the event's
        // own meta state. For example, shift+a yields 'a' here and 'A' there.
        message["plainCodePoint"] = keyEvent.getUnicodeChar(0)
        message["codePoint"] = keyEvent.unicodeChar
        message["keyCode"] = keyEvent.keyCode
        message["scanCode"] = keyEvent.scanCode
        message["metaState"] = keyEvent.metaState
        message["character"] = character.toString()
        message["source"] = keyEvent.source
        message["deviceId"] = keyEvent.deviceId
        message["repeatCount"] = keyEvent.repeatCount
        channel.send(message, ReplyAdapter(1, replyAdapter))
    }

    /**
     * Failed results and ordinary bundles pass through unchanged. Only a successful bundle that
     * contains google.messenger makes rpcClient resend the original data. In that case the
     * returned task is completed from the resend.
     */
    override fun handleMessengerBundle(result: AsyncResult): Any? {
        val rpcClient = first as RpcClient
        val data = second as Bundle
        if (!result.succeeded()) {
            return result
        }
        val bundle = result.resultValue() as Bundle?
        if (bundle != null && bundle.containsKey("google.messenger")) {
            val sent = rpcClient.send(data)
            val next = CompletableTask()
            val listener = ChainedListener(DirectExecutor.INSTANCE, MultiFunction.SHARED, next)
            // The listener is enqueued before notifyIfComplete, so a send that has already
            // finished still fires it.
            sent.listeners.enqueue(listener)
            sent.notifyIfComplete()
            return next
        }
        return result
    }

    /**
     * Kind 4 computes AES-CMAC directly. Other kinds dispatch by length: for example, 64 bytes go
     * to the block implementation and 65 bytes go to the chained hub.
     */
    override fun computeCmac(outputSizeInBytes: Int, data: ByteArray): ByteArray {
        when (kind) {
            4 -> {
                if (outputSizeInBytes > 16) {
                    throw InvalidAlgorithmParameterException("outputLength must not be larger than 16")
                }
                // A new Mac is obtained for each call, so concurrent calls share no Mac state.
                val mac: Mac = Mac.getInstance("AESCMAC", second as Provider)
                mac.init(first as SecretKeySpec)
                val tag: ByteArray = mac.doFinal(data)
                // The tag is 16 bytes. A request for 10 returns its first 10 bytes, 16 returns the
                // tag itself, and a negative size makes Arrays.copyOf throw.
                return if (outputSizeInBytes != tag.size) Arrays.copyOf(tag, outputSizeInBytes) else tag
            }
            else -> {
                // Short inputs go to the block implementation, longer ones to the chained one.
                return if (data.size <= 64) {
                    (first as BlockCmac).compute(outputSizeInBytes, data)
                } else {
                    (second as ServiceHub).computeCmac(outputSizeInBytes, data)
                }
            }
        }
    }

    /**
     * Resolves the installation file once and caches it in first, checking again under the lock on
     * this. The no-backup directory is preferred, and a legacy copy in filesDir is moved there. If
     * that move fails, this call returns the legacy file, but first already names the no-backup
     * path, so later calls return that path.
     */
    fun getPersistedFile(): File {
        if (first == null) {
            synchronized(this) {
                if (first == null) {
                    // For example, a persistence key k gives PersistedInstallation.k.json.
                    val fileName = "PersistedInstallation." + (second as AppInstance).persistenceKey() + ".json"
                    val firebaseApp = second as AppInstance
                    firebaseApp.ensureNotDeleted()
                    val noBackupFilesDir = firebaseApp.context.noBackupFilesDir
                    val fileTokenInNoBackupDir = File(noBackupFilesDir, fileName)
                    first = fileTokenInNoBackupDir
                    // If the file already exists in the no-backup directory, it is used and the
                    // legacy directory is not checked.
                    if (fileTokenInNoBackupDir.exists()) {
                        return first as File
                    }
                    firebaseApp.ensureNotDeleted()
                    val filesDir = firebaseApp.context.filesDir
                    val legacyFile = File(filesDir, fileName)
                    if (legacyFile.exists() && !legacyFile.renameTo(first as File)) {
                        Log.e(
                            "PersistedInstallation",
                            "Unable to move the file from back up to non back up directory",
                            IOException("Unable to move the file from back up to non back up directory")
                        )
                        return legacyFile
                    }
                }
            }
        }
        return first as File
    }

    /**
     * Kind 5 runs a start action before collecting the upstream. Kind 6 drops values while a
     * condition holds. Any other kind stops at the first value that fails its take condition.
     */
    override suspend fun runSuspending(collector: ValueCollector) {
        when (kind) {
            5 -> {
                // Runs the start action through a checked collector, then forwards the upstream values.
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (first as StartAction).run(checkedCollector)
                } finally {
                    // release runs even if the start action throws. In that case the upstream is
                    // never collected.
                    checkedCollector.release()
                }
                (second as ValueFlow).runSuspending(collector)
            }
            6 -> {
                // A new FlagBox per call keeps the matched state from one collection out of the
                // next.
                val matched = FlagBox()
                (first as ServiceHub).runSuspending(DropWhileCollector(matched, collector, second as DropCondition))
            }
            else -> {
                // The guard identifies its own abort. An abort raised by a nested take-while
                // belongs to another guard and is rethrown.
                val guard = TakeWhileCollector(second as TakeCondition, collector)
                try {
                    (first as ServiceHub).runSuspending(guard)
                } catch (abort: AbortCollectException) {
                    // Only the abort raised by this collector ends collection quietly.
                    if (abort.owner !== guard) {
                        throw abort
                    }
                }
            }
        }
    }

    /**
     * Writes the JSON to a temp file in filesDir and then renames it onto getPersistedFile, so
     * readers never see a half-written file. JSON and IO errors are caught silently, so a failed
     * save leaves the previous file and the caller is not told.
     */
    fun savePersistedInstallation(installation: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", installation.fid)
            // The status is stored as an ordinal, and loadPersistedInstallation maps it back
            // through EnumCodes.constants(5).
            json.put("Status", EnumCodes.ordinalOf(installation.registrationStatus))
            json.put("AuthToken", installation.authToken)
            json.put("RefreshToken", installation.refreshToken)
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", installation.expiresInSecs)
            json.put("FisError", installation.fisError)
            val firebaseApp = second as AppInstance
            firebaseApp.ensureNotDeleted()
            val tempPersistedFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.context.filesDir)
            FileOutputStream(tempPersistedFile).use { output ->
                output.write(json.toString().toByteArray(charset("UTF-8")))
            }
            if (!tempPersistedFile.renameTo(getPersistedFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Builds a new EventStorage on each call. Only the schema provider is invoked here; the
     * package name provider is passed on without being called.
     */
    override fun get(): Any? {
        val firstSource = MultiFunction(11)
        val secondSource = MultiFunction(10)
        val schema = (first as InstanceProvider).get()
        val packageNameProvider = second as InstanceProvider
        val schemaHelper = schema as SchemaHelper
        val config = StorageConfig.DEFAULT
        return EventStorage(firstSource, secondSource, config, schemaHelper, packageNameProvider)
    }

    /**
     * Puts the trigger from first back in the pending queue and doubles the retry delay after each
     * failure. With a maximum of 16, the delays are 1, 2, 4, 8 and 16 seconds. The next failure
     * finds 32 above the limit, so it resets the delay to 1 and logs without scheduling.
     */
    fun onTriggerRegisterFailed(exception: Throwable) {
        val registrar = second as TriggerRegistrar
        registrar.checkOnWorkerThread()
        val service = registrar.service as MeasurementService
        // Cleared before requeueing, so another registration attempt can start.
        registrar.registering = false
        registrar.pendingTriggers().add(first as PendingTrigger)
        val maxDelaySeconds = MeasurementFlags.maxTriggerRetryDelay.value(null) as Int
        if (registrar.retryDelaySeconds > maxDelaySeconds) {
            registrar.retryDelaySeconds = 1
            val logger = service.logger
            MeasurementService.ensureInitialized(logger)
            logger.warning.logPair(
                "registerTriggerAsync failed. May try later. App ID, throwable",
                MeasurementLogger.safeArg(service.appMetadata().appId()),
                MeasurementLogger.safeArg(exception.toString())
            )
            return
        }
        val logger = service.logger
        MeasurementService.ensureInitialized(logger)
        logger.warning.logTriple(
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            MeasurementLogger.safeArg(service.appMetadata().appId()),
            MeasurementLogger.safeArg(registrar.retryDelaySeconds.toString()),
            MeasurementLogger.safeArg(exception.toString())
        )
        val delay = registrar.retryDelaySeconds
        if (registrar.retryTask == null) {
            // The retry task is created once and then reused for every later schedule.
            registrar.retryTask = DelayedTask(registrar, service, 1)
        }
        registrar.retryTask.schedule(delay * 1000L)
        val current = registrar.retryDelaySeconds
        registrar.retryDelaySeconds = current + current
    }

    /**
     * Result code 0 posts the typeface to the callback. Any other code posts a failure carrying
     * that code. Both paths go through the executor, so the callback runs wherever the executor
     * runs.
     */
    fun onFontResult(result: FontResult) {
        val executor = second as HandlerExecutor
        val callback = first as FontRequestCallback
        val resultCode = result.resultCode
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute(TaskRunnable(23, callback, typeface))
            return
        }
        executor.execute(FailureNotifier(callback, resultCode))
    }

    /**
     * Reads the whole file in 16384-byte chunks. A missing, unreadable or malformed file yields an
     * empty JSONObject, so every field falls back to its default.
     */
    fun loadPersistedInstallation(): InstallationEntry? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getPersistedFile()).use { fileInputStream ->
                while (true) {
                    val count = fileInputStream.read(buffer, 0, 16384)
                    if (count < 0) {
                        break
                    }
                    byteArrayOutputStream.write(buffer, 0, count)
                }
                JSONObject(byteArrayOutputStream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        // A fallback of null makes an absent key read as null rather than an empty string.
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // Both bits are set, so flags is 3 and the expiry and creation-time checks below always
        // find their bits present.
        val flags = ((0 or 2) or 1).toByte()
        // A status index outside the table throws here.
        val status = EnumCodes.constants(5)[statusIndex]
        if (status != 0) {
            val checkedFlags = ((flags.toInt() or 2) or 1).toByte()
            if (checkedFlags.toInt() == 3 && status != 0) {
                // For a non-zero status, the entry is built from the stored fields with
                // expiresInSecs placed before tokenCreationEpochInSecs, matching the constructor's
                // order.
                return InstallationEntry(
                    fid, status, authToken, refreshToken, expiresInSecs,
                    tokenCreationEpochInSecs, fisError
                )
            }
            val sb = StringBuilder()
            if (status == 0) {
                sb.append(" registrationStatus")
            }
            if ((checkedFlags.toInt() and 1) == 0) {
                sb.append(" expiresInSecs")
            }
            if ((checkedFlags.toInt() and 2) == 0) {
                sb.append(" tokenCreationEpochInSecs")
            }
            StateErrors.throwWith(sb, "Missing required properties:")
            return null
        }
        // A status of 0 is treated as missing, so it ends in NullChecks.fail.
        NullChecks.fail("Null registrationStatus")
        return null
    }

    /**
     * Entries are keyed by the pair of key type and primitive type. Registering an equal entry
     * again does nothing. A different entry for the same pair goes to registrationConflict, and a
     * null entry goes to NullChecks.fail.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitive(maybePrimitiveConstructor: ConstructorEntry?) {
        @Suppress("UNCHECKED_CAST")
        val constructors = first as HashMap<Any?, Any?>
        if (maybePrimitiveConstructor != null) {
            val index = ConstructorIndex(maybePrimitiveConstructor.keyType, maybePrimitiveConstructor.primitiveType)
            if (constructors.containsKey(index)) {
                val primitiveConstructor = constructors[index] as ConstructorEntry
                if (primitiveConstructor == maybePrimitiveConstructor && maybePrimitiveConstructor == primitiveConstructor) {
                    return
                }
                Failures.registrationConflict(
                    index,
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                )
                return
            }
            // The first registration for a pair is stored in this hub's copied map.
            constructors[index] = maybePrimitiveConstructor
            return
        }
        NullChecks.fail("primitive constructor must be non-null")
    }

    /**
     * Keeps at most one pending result. If the previous call was never called back, its result is
     * answered with the unavailable string before the new result replaces it.
     */
    override fun handleShare(call: ChannelCall, result: CallResult) {
        val tracker = second as ShareResultTracker
        val arguments = call.arguments
        if (arguments is Map<*, *>) {
            val calledBack = tracker.isCalledBack
            if (calledBack.compareAndSet(true, false)) {
                SharePlusPendingIntent.a = ""
                calledBack.set(false)
                tracker.pendingResult = result
            } else {
                val previousResult = tracker.pendingResult
                previousResult?.success("dev.fluttercommunity.plus/share/unavailable")
                SharePlusPendingIntent.a = ""
                calledBack.set(false)
                tracker.pendingResult = result
            }
            try {
                // Any method other than share reports notImplemented, but the new result has
                // already been stored as pending.
                if ((call.method as String) == "share") {
                    (first as te).m(arguments)
                    return
                }
                result.notImplemented()
                return
            } catch (th: Throwable) {
                // On failure, calledBack is set and the pending result is cleared, so the next
                // call does not answer this result a second time.
                calledBack.set(true)
                tracker.pendingResult = null
                result.error("Share failed", th.message, th)
                return
            }
        }
        // Arguments that are not a Map are rejected before any tracker state changes.
        ArgumentErrors.invalid("Map arguments expected")
    }

    /**
     * Forwards the failure to the callback in first unchanged.
     */
    override fun onFailure(exception: Exception) {
        (first as AuthResultCallback).onFailure(exception)
    }

    /**
     * These static slots are shared by every instance in the process.
     */
    companion object {

        @JvmField
        var sharedManager: ManagerState? = null

        @JvmField
        var sharedHub: ServiceHub? = null
    }
}
