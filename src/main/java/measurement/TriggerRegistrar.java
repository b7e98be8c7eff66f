/*
 * Drains a queue of pending triggers one registration at a time on a worker looper.
 * registerPendingTriggers polls the next trigger only when none is in flight and hands its uri to
 * the platform MeasurementManager. On success it clears the in-flight flag and recurses to take
 * the next trigger. On failure it passes the exception to a kind 3 ServiceHub built with the
 * trigger and this registrar.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.OutcomeReceiver;
import app.bridge.ServiceHub;
import java.util.ArrayDeque;
import java.util.Queue;

/** Registers pending triggers with the platform, one at a time, on its worker looper. */
public final class TriggerRegistrar {
    public final MeasurementService service;
    /**
     * True while one registration is outstanding; it stops a second registration from starting
     * alongside it.
     */
    public boolean registering;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    final Handler worker;
    private final Context context;
    private final Queue<PendingTrigger> pending = new ArrayDeque<>();

    public TriggerRegistrar(Context context, MeasurementService service, Looper worker) {
        this.context = context;
        this.service = service;
        this.worker = new Handler(worker);
    }

    public Queue<PendingTrigger> pendingTriggers() {
        return pending;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() != worker.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void registerPendingTriggers() {
        checkOnWorkerThread();
        // While a registration is outstanding nothing is polled, so the trigger stays queued until
        // onResult recurses.
        PendingTrigger trigger = registering ? null : pending.poll();
        if (trigger == null) {
            return;
        }
        registering = true;
        // Passing worker::post as the executor runs both callbacks on the worker thread, so the
        // checkOnWorkerThread call in the recursive call passes. If registering were not cleared
        // first, the recursion would stop the queue.
        MeasurementManager.get(context).registerTrigger(trigger.uri, worker::post,
            new OutcomeReceiver<Object, Exception>() {
                @Override
                public void onResult(Object result) {
                    registering = false;
                    registerPendingTriggers();
                }

                @Override
                public void onError(Exception e) {
                    new ServiceHub(3, trigger, TriggerRegistrar.this).onTriggerRegisterFailed(e);
                }
            });
    }
}
