/*
 * Serves three unrelated roles in one class, chosen by which constructor runs, and the same Any?
 * fields are read differently in each role. The first constructor starts a handler thread and
 * connects a BaseGmsClient on its looper. onConnected then sends one binder transaction, queues
 * the reply in resultQueue, reports timing through the listener, disconnects and stops the thread.
 * The second constructor precomputes a vector decay animation (target value, duration in
 * nanoseconds, end velocity) that valueAt, getVectorAt and getFinalValue read later. The third
 * handles banner load callbacks, ignores those whose request id is no longer the manager's active
 * one, and passes view work to the UI thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.DeadObjectException
import android.os.HandlerThread
import android.os.Parcel
import android.util.Log
import android.view.ViewGroup

import ads_mobile_sdk.fk
import ads_mobile_sdk.no
import ads_mobile_sdk.rt0
import ads_mobile_sdk.tm2
import ads_mobile_sdk.v6
import ads_mobile_sdk.vm2

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingQueue

class AdRequestClient : AdLoadCallback<Any>, TimedAnimation, BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    /**
     * The meaning of each field depends on the constructor that ran. For example, startTime is a
     * wall-clock reading in milliseconds, a fling duration in nanoseconds, or a banner request id.
     */
    @JvmField val tag: Any?
    @JvmField val adUnitId: Any?
    @JvmField val request: Any?
    @JvmField val resultQueue: Any?
    @JvmField val handlerThread: Any?
    @JvmField val startTime: Long
    @JvmField val client: Any?
    @JvmField val listener: Any?

    constructor(context: Context, requestInfo: fk, adUnitId: String, tag: String, listener: v6?) {
        this@AdRequestClient.adUnitId = adUnitId
        this@AdRequestClient.request = requestInfo
        this@AdRequestClient.tag = tag
        this@AdRequestClient.listener = listener
        // The thread is started before the client is built because the client is given this
        // thread's looper, so connection callbacks run on this thread.
        this@AdRequestClient.handlerThread = HandlerThread("GassDGClient")
        (this@AdRequestClient.handlerThread as HandlerThread).start()
        // Taken before connecting so that reportStatus measures elapsed time from construction.
        // For example, a start of 1000 and a report at 1250 give 250.
        this@AdRequestClient.startTime = System.currentTimeMillis()
        this@AdRequestClient.client = rt0(context, (this@AdRequestClient.handlerThread as HandlerThread).looper, this, this, 19621000)
        // Created before checkAvailabilityAndConnect because the connection callbacks put into
        // this queue, and they can fire as soon as the connect starts.
        this@AdRequestClient.resultQueue = LinkedBlockingQueue<Any?>()
        (this@AdRequestClient.client as BaseGmsClient<*>).checkAvailabilityAndConnect()
    }

    constructor(xj: DecaySpec, context: VectorConverter, fromValue: Any?, toValue: AnimVector) {
        this@AdRequestClient.client = VectorizedDecaySpec(xj.floatDecaySpec as FloatDecaySpec, 26)
        this@AdRequestClient.tag = context
        this@AdRequestClient.adUnitId = fromValue
        @Suppress("UNCHECKED_CAST")
        val fromVector = (context.toVector as Function1<Any?, AnimVector>).invoke(fromValue)
        // The start value is kept in vector form because every later per-component computation
        // reads it as an AnimVector.
        this@AdRequestClient.request = fromVector
        // Copied so that later changes to the caller's velocity vector cannot alter the stored
        // initial velocity.
        this@AdRequestClient.resultQueue = VectorUtils.copy(toValue)

        @Suppress("UNCHECKED_CAST")
        val convert = context.fromVector as Function1<Any?, Any?>

        // Target: each component moved by its full fling distance
        val decaySpec = this@AdRequestClient.client as VectorizedDecaySpec
        // Allocated lazily with the same shape as the start vector, then reused, so each component
        // is written in place.
        if (decaySpec.targetVector == null) {
            decaySpec.targetVector = VectorUtils.newInstance(fromVector)
        }
        val converter2 = (decaySpec.targetVector as AnimVector?)
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
        val size2 = converter2.size()
        var progress2 = 0
        while (progress2 < size2) {
            val vector2 = (decaySpec.targetVector as AnimVector?)
                ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
            val converters2 = decaySpec.floatDecaySpec as FloatDecaySpec
            val from2 = fromVector.get(progress2)
            val to2 = toValue.get(progress2)
            val calculator = converters2.flingCalculator as FlingCalculator
            val deceleration = calculator.splineDeceleration(to2)
            val rate = FlingConstants.DECELERATION_RATE
            val coefficient = calculator.friction * calculator.physicalCoefficient
            // The fling distance for one component depends only on its velocity: exp(rate / (rate
            // - 1) * deceleration) scaled by friction times the physical coefficient.
            val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
            // The distance is applied in the direction of the velocity's sign. For example, a
            // start of 10 with a negative velocity and a distance of 40 gives a target of -30.
            vector2.set(Math.signum(to2) * distance + from2, progress2)
            progress2++
        }
        val immutableResult = (decaySpec.targetVector as AnimVector?)
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
        // The converted target is stored here and returned as the final value by getFinalValue,
        // and by valueAt once the animation has finished.
        this@AdRequestClient.listener = convert(immutableResult)

        // Duration is the longest fling among all components
        val velocitySpec = this@AdRequestClient.client as VectorizedDecaySpec
        val initialVector = this@AdRequestClient.request as AnimVector
        if (velocitySpec.velocityVector == null) {
            velocitySpec.velocityVector = VectorUtils.newInstance(initialVector)
        }
        val velocityVector = (velocitySpec.velocityVector as AnimVector?)
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val size = velocityVector.size()
        var longestDuration = 0L
        var progress = 0
        while (progress < size) {
            val converters = velocitySpec.floatDecaySpec as FloatDecaySpec
            val to = toValue.get(progress)
            // The per-component duration in milliseconds is converted to nanoseconds and the
            // maximum is kept. For example, components lasting 200 ms and 350 ms give 350_000_000.
            longestDuration = Math.max(
                longestDuration,
                (Math.exp((converters.flingCalculator as FlingCalculator).splineDeceleration(to) / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0).toLong() * 1_000_000L
            )
            progress++
        }
        // From here on, startTime holds the total duration in nanoseconds, and getStartTime
        // returns it.
        this@AdRequestClient.startTime = longestDuration

        val targetVector3 = this@AdRequestClient.client as VectorizedDecaySpec
        // The velocity at the end time is copied once so that getVectorAt can return it after the
        // animation finishes without computing it again.
        this@AdRequestClient.handlerThread = VectorUtils.copy(targetVector3.velocityAt(this.startTime, this.request as AnimVector, toValue))

        val vectorSize = (this.handlerThread as AnimVector).size()
        var progress3 = 0
        while (progress3 < vectorSize) {
            val kiItem = this.handlerThread as AnimVector
            kiItem.set(RangeUtil.clamp(kiItem.get(progress3), -0.0f, 0.0f), progress3)
            progress3++
        }
    }

    constructor(manager: BannerManager, requestId: Long, activity: Activity, adUnitId: String, eventMap: LinkedHashMap<*, *>, adView: AdView, onResult: Function1<Any, Any>, container: ViewGroup) {
        this@AdRequestClient.client = manager
        // The request id is stored in startTime. Both load callbacks compare it with the manager's
        // active request to detect stale results.
        this@AdRequestClient.startTime = requestId
        this@AdRequestClient.tag = activity
        this@AdRequestClient.adUnitId = adUnitId
        this@AdRequestClient.request = eventMap
        this@AdRequestClient.resultQueue = adView
        this@AdRequestClient.handlerThread = onResult
        this@AdRequestClient.listener = container
    }

    override fun isCached(): Boolean {
        return false
    }

    /**
     * The listener receives the code, the elapsed milliseconds since startMillis, and the error.
     * Nothing happens when the listener is null.
     */
    fun reportStatus(code: Int, startMillis: Long, error: Exception?) {
        (this.listener as v6?)?.a(code, System.currentTimeMillis() - startMillis, error)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val client = this@AdRequestClient.client as BannerManager
        // A newer request has replaced this one. For example, if the active id is 7 and this
        // request is 6, the failure is ignored and the current banner is left alone.
        if (client.activeRequest.get() != this@AdRequestClient.startTime) {
            return
        }
        val activity = this@AdRequestClient.tag as Activity
        val onFailure = this@AdRequestClient.listener as ViewGroup
        @Suppress("UNCHECKED_CAST")
        activity.runOnUiThread(BannerUiTask(onFailure, 6, this@AdRequestClient.resultQueue as AdView, this@AdRequestClient.handlerThread as Function1<Any, Any>))
        Log.i("VulcanEvent", "requestBannerDirectly onAdFailedToLoad ${adError.message}")
    }

    override fun onAdLoaded(o: Any) {
        val bannerAd = o as BannerAd
        val container = this@AdRequestClient.client as BannerManager
        if (container.activeRequest.get() != this@AdRequestClient.startTime) {
            return
        }
        // The loaded ad is recorded on the manager before the event callback is attached and
        // before the show task is posted.
        container.loadedAd.set(bannerAd)
        val cb = BannerEventCallback(
            this@AdRequestClient.adUnitId as String,
            this@AdRequestClient.request as LinkedHashMap<*, *>,
            container,
            bannerAd,
            0
        )
        bannerAd.setAdEventCallback(cb)
        val activity = this@AdRequestClient.tag as Activity
        val adView = this@AdRequestClient.resultQueue as AdView
        @Suppress("UNCHECKED_CAST")
        activity.runOnUiThread(ShowBannerTask(adView, bannerAd, activity, this@AdRequestClient.handlerThread as Function1<Any, Any>))
    }

    override fun getStartTime(): Long {
        return this@AdRequestClient.startTime
    }

    override fun getTag(): VectorConverter {
        return this@AdRequestClient.tag as VectorConverter
    }

    override fun onConnected(bundle: Bundle?) {
        val thread = this@AdRequestClient.handlerThread as HandlerThread
        val queued = this@AdRequestClient.startTime
        val rt0Client = this@AdRequestClient.client as rt0?
        var service: RemoteService? = null
        // If getService throws either exception, service stays null, and the null branch below
        // handles it.
        try {
            service = rt0Client?.getService() as RemoteService?
        } catch (e: IllegalStateException) {
        } catch (e: DeadObjectException) {
        }
        if (service == null) {
            // The client is disconnected only when it is connected or connecting. The thread is
            // always stopped because this client makes a single request.
            if (rt0Client != null && (rt0Client.isConnected || rt0Client.isConnecting)) rt0Client.disconnect()
            thread.quit()
            return
        }
        try {
            val req = this@AdRequestClient.request as fk
            val unitId = this@AdRequestClient.adUnitId as String
            val version = this@AdRequestClient.tag as String
            val transaction = tm2(1, 1, unitId, version, req.a)
            val binder: no = service as RemoteServiceProxy
            val data = Parcel.obtain()
            // The interface token goes first, as Binder expects, so the receiving side can check
            // the descriptor before reading the arguments.
            data.writeInterfaceToken(binder.b)
            @Suppress("UNUSED_VARIABLE")
            val parcelFlag = ParcelUtil.flag
            // A leading 1 marks that a non-null parcelable follows. The reply below uses the same
            // convention.
            data.writeInt(1)
            transaction.writeToParcel(data, 0)
            // Remote call with transaction code 3
            val parcel = binder.a(data, 3)
            // A leading 0 in the reply means no object was returned, so null is queued instead of
            // a parsed object.
            val requestToken = if (parcel.readInt() == 0) null else vm2.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            // The success code is reported with the time elapsed since construction, before the
            // token is queued.
            reportStatus(5011, queued, null)
            (this@AdRequestClient.resultQueue as LinkedBlockingQueue<Any?>).put(requestToken)
        } catch (e: Throwable) {
            // Any failure in building, sending or reading the transaction is reported with the
            // cause wrapped. The finally block still disconnects and stops the thread if reporting
            // throws.
            try {
                reportStatus(2010, queued, Exception(e))
            } finally {
                if (rt0Client != null && (rt0Client.isConnected || rt0Client.isConnecting)) rt0Client.disconnect()
                thread.quit()
            }
            return
        }
        // The success path cleans up the same way as the failure paths, so the thread ends after
        // one transaction.
        if (rt0Client != null && (rt0Client.isConnected || rt0Client.isConnecting)) rt0Client.disconnect()
        thread.quit()
    }

    /**
     * Each callback reports its own code from the construction time and queues a placeholder
     * object, so a reader taking from the queue still receives an entry.
     */
    override fun onConnectionSuspended(i: Int) {
        try {
            reportStatus(4011, this@AdRequestClient.startTime, null)
            (this@AdRequestClient.resultQueue as LinkedBlockingQueue<Any?>).put(vm2(null, 1, 1))
        } catch (e: InterruptedException) {
        }
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        try {
            reportStatus(4012, this@AdRequestClient.startTime, null)
            (this@AdRequestClient.resultQueue as LinkedBlockingQueue<Any?>).put(vm2(null, 1, 1))
        } catch (e: InterruptedException) {
        }
    }

    /**
     * valueAt returns the converted final value once the animation has finished. Before that, it
     * computes each component from the fling calculator's own duration.
     */
    override fun valueAt(playTimeNanos: Long): Any? {
        if (!isFinishedAt(playTimeNanos)) {
            @Suppress("UNCHECKED_CAST")
            val convert = (this@AdRequestClient.tag as VectorConverter).fromVector as Function1<Any?, Any?>
            val decaySpec = this@AdRequestClient.client as VectorizedDecaySpec
            val seed = this@AdRequestClient.request as AnimVector
            val motion = this@AdRequestClient.resultQueue as AnimVector

            // valueVector is lazily allocated and then overwritten on every call, so the vector
            // passed to convert is shared between calls.
            if (decaySpec.valueVector == null) {
                decaySpec.valueVector = VectorUtils.newInstance(seed)
            }
            val workingVector = (decaySpec.valueVector as AnimVector?)
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            val size = workingVector.size()
            var progress = 0
            while (progress < size) {
                val live = (decaySpec.valueVector as AnimVector?)
                    ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
                val converters = decaySpec.floatDecaySpec as FloatDecaySpec
                val from = seed.get(progress)
                val to = motion.get(progress)
                // The play time is converted to milliseconds to match the fling duration.
                val millis = playTimeNanos / 1_000_000L
                val spring = (converters.flingCalculator as FlingCalculator).flingInfo(to)
                val duration = spring.duration
                // A zero duration counts as complete. Otherwise, 150 ms into a 300 ms fling gives
                // a fraction of 0.5.
                val fraction = if (duration > 0L) millis.toFloat() / duration.toFloat() else 1.0f
                val distance = spring.distance
                // The spline's distance coefficient at that fraction scales the full fling
                // distance, in the direction of the velocity's sign, and the result is added to
                // the start value.
                live.set(Math.signum(spring.initialVelocity) * distance * FlingSpline.evaluate(fraction).distanceCoefficient + from, progress)
                progress++
            }
            val finalVector = (decaySpec.valueVector as AnimVector?)
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            return convert(finalVector)
        }
        return this@AdRequestClient.listener
    }

    override fun getFinalValue(): Any? {
        return this@AdRequestClient.listener
    }

    override fun getVectorAt(playTimeNanos: Long): AnimVector {
        // After the end, the velocity copied in the constructor is returned. Before the end, it is
        // computed from the start vector and initial velocity.
        if (isFinishedAt(playTimeNanos)) {
            return this@AdRequestClient.handlerThread as AnimVector
        }
        return (this@AdRequestClient.client as VectorizedDecaySpec).velocityAt(playTimeNanos, this@AdRequestClient.request as AnimVector, this@AdRequestClient.resultQueue as AnimVector)
    }
}
