/*
 * Defers one of several unrelated actions behind a single Runnable, choosing the action in run by
 * the integer kind. Each instance carries three untyped slots whose meaning depends on kind; the
 * secondary constructors fill them in the order their branch casts them back. Kind 2 refuses to
 * run its task on a given thread, kind 5 opens and optionally TLS-upgrades a transport socket
 * before publishing it under the transport lock, and kind 6 computes a result and posts a reply to
 * a Handler.
 */
package unnamed

import android.content.ComponentName
import android.os.Handler
import android.os.IBinder

import com.google.common.base.Preconditions

import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket

import okio.BufferedSource
import okio.Okio

import org.chromium.net.InlineExecutionProhibitedException

class TaskRunnable2 :
    Runnable {
    /**
     * Selects the branch in run; 0 to 8 have their own branches and any other value falls through
     * to the BinderConnection branch.
     */
    val kind: Int
    /**
     * Slots are mutable because kind 2 overwrites first with an exception instead of running its
     * task.
     */
    var first: Any?
    var second: Any?
    var third: Any?

    constructor(
        first: Any?,
        kind: Int,
        second: Any?,
        third: Any?
    ) {
        this.first = first
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Kind 6 with all slots null; the slots must be assigned before run, because kind 6 casts
     * first to a non-null Handler.
     */
    constructor()
            : this(null, 6, null, null)

    /**
     * Extras go into first, the processor into second and the token into third, matching the casts
     * in branch 7.
     */
    constructor(processor: WorkProcessor, startStopToken: StartStopToken, extras: RuntimeExtras?)
            : this(extras, 7, processor, startStopToken)

    /**
     * Kind 2 keeps the task in second and the forbidden thread in third, leaving first free for a
     * recorded exception.
     */
    constructor(activeThread: Thread, runnable: Runnable)
            : this(null, 2, runnable, activeThread)



    override fun run() {
        when (this.kind) {
            0 -> (this.first as DelayedCall).realCall.start(second as CallListener?, third as CallMetadata?)
            1 -> (this.first as DelayedCallListener).realListener.onClose(this.second as CallStatus?, this.third as CallMetadata?)
            // Compares threads by identity; on the forbidden thread the task is not run and an
            // InlineExecutionProhibitedException is stored in first rather than thrown.
            2 -> if (Thread.currentThread() === this.third as Thread?) {
                this.first = InlineExecutionProhibitedException()
            } else {
                (this.second as Runnable).run()
            }
            // Registers a listener only while the channel is still in the state the caller
            // observed; if the state already moved on, the callback is executed at once on the
            // channel executor.
            3 -> {
                val channel = first as ChannelImpl
                val stateManager = channel.stateManager
                val callback = second as StateCallback?
                val executor = channel.executor
                val source = third as ChannelState?
                Preconditions.checkNotNull(callback, "callback")
                Preconditions.checkNotNull(executor, "executor")
                Preconditions.checkNotNull(source, "source")
                val listener = StateListener(callback, executor)
                if (stateManager.state as ChannelState? !== source) {
                    executor.execute(callback)
                } else {
                    (stateManager.listeners as ArrayList<Any?>).add(listener)
                }
            }

            4 -> {
                val state = third as ChannelState?
                val picker = second as SubchannelPicker?
                val helper = first as LbHelper
                val channel = helper.channel
                // Updates from a helper that is no longer the channel's current one are dropped.
                // For SHUTDOWN the picker is still installed and the delayed transport
                // reprocessed, but the log line and state change are skipped.
                if (helper === channel.lbHelper) {
                    channel.picker = picker
                    channel.delayedTransport.reprocess(picker)
                    if (state !== ChannelState.SHUTDOWN) {
                        helper.channel.channelLogger.log(LogLevel.INFO, "Entering {0} state with picker: {1}", state, picker)
                        helper.channel.stateManager.gotoState(state)
                    }
                }
            }

            // Waits for the latch; an interrupt restores the thread's interrupt flag and the
            // connection attempt continues anyway.
            5 -> {
                try {
                    (second as CountDownLatch).await()
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
                // Starts as an empty buffered source so the finally block can build a frame reader
                // even when no socket was created.
                var source: BufferedSource = Okio.buffer(EmptySource2())
                val transport = this.first as ClientTransport
                var socket: Socket? = null
                var session: SSLSession? = null
                try {
                    val proxiedAddress = transport.proxiedAddress
                    socket = if (proxiedAddress == null) {
                        transport.socketFactory.createSocket(
                            transport.address.address,
                            transport.address.port
                        )
                    } else {
                        val proxyAddress: SocketAddress = proxiedAddress.proxyAddress
                        // Only InetSocketAddress proxies are accepted; any other type becomes an
                        // INTERNAL status handled by the go-away path below.
                        if (proxyAddress !is InetSocketAddress) {
                            throw CallStatusException(
                                CallStatus.INTERNAL.withDescription(
                                    "Unsupported SocketAddress implementation " + proxiedAddress.proxyAddress.javaClass
                                )
                            )
                        }
                        ClientTransport.createProxySocket(
                            transport,
                            proxiedAddress.targetAddress,
                            proxyAddress,
                            proxiedAddress.username,
                            proxiedAddress.password
                        )
                    }
                    val factory = transport.sslSocketFactory
                    if (factory != null) {
                        val address = transport.authority
                        val uri: URI = UriUtil.authorityToUri(address)
                        // The TLS host name is the host parsed from the authority, or the raw
                        // authority string when the parsed URI has no host.
                        val tlsSocket: SSLSocket = TlsUpgrader.upgrade(
                            factory, socket,
                            if (uri.getHost() != null) uri.getHost() else address,
                            transport.port(), transport.tlsSpec
                        )
                        socket = tlsSocket
                        session = tlsSocket.getSession()
                    } else {
                        session = null
                    }
                    socket.setTcpNoDelay(true)
                    source = Okio.buffer(Okio.source(socket))
                    (this.third as FrameSink).attach(Okio.sink(socket), socket)
                    val builder = AttributesBuilder(transport.attributes, 13)
                    builder.put(TransportKeys.REMOTE_ADDR, socket.remoteSocketAddress)
                    builder.put(TransportKeys.LOCAL_ADDR, socket.localSocketAddress)
                    builder.put(TransportKeys.SSL_SESSION, session)
                    // PRIVACY_AND_INTEGRITY is reported only when a TLS session exists; a plain
                    // socket is marked NONE.
                    builder.put(
                        SecurityKeys.SECURITY_LEVEL,
                        if (session == null) SecurityLevel.NONE else SecurityLevel.PRIVACY_AND_INTEGRITY
                    )
                    transport.attributes = builder.build()
                } catch (a3: CallStatusException) {
                    // Both failure paths return before the socket is published, so
                    // transport.socket is set only after a successful connect.
                    transport.startGoAway(0, ErrorCode.INTERNAL_ERROR, a3.status)
                    return
                } catch (exception: Exception) {
                    transport.onException(exception)
                    return
                } finally {
                    // the frame handler is installed on every path, also when connecting failed
                    transport.frameHandler = FrameHandler(transport, FrameReader(source))
                }
                // Socket and TLS details are written under transport.lock; security info is set
                // only when a TLS session exists.
                synchronized(transport.lock) {
                    transport.socket = Preconditions.checkNotNull(socket, "socket")
                    if (session != null) {
                        transport.securityInfo = Preconditions.checkNotNull(TlsInfo(session))
                    }
                }
            }

            // Any exception from the callable turns into a null result, and the reply built from
            // the consumer and that result is posted to the handler rather than run on this
            // thread.
            6 -> {
                var any: Any? = null
                try {
                    any = (this.second as ResultCallable).call()
                } catch (exception2: Exception) {
                    // a failed call is delivered as a null result
                }
                val consumer = this.third as ResultConsumer?
                val handler: Handler = this.first as Handler
                val replyRunnable = realFlowControl(consumer, 7, any, false)
                handler.post(replyRunnable)
                return
            }

            7 -> (this.second as WorkProcessor).startWork(this.third as StartStopToken?, this.first as RuntimeExtras?)
            8 -> (this.first as SyncExecutor).execute(this.second as ScheduledTask?)
            else -> (this.first as BinderConnection).handleServiceConnected(this.second as ComponentName?, this.third as IBinder?)
        }
    }

    /**
     * Only kind 8 gets a custom description, taken from the Runnable in third, so third must hold
     * a Runnable for kind 8.
     */
    override fun toString(): String {
        return if (this.kind != 8) {
            super.toString()
        } else {
            (this.third as Runnable).toString() + "(scheduled in SynchronizationContext)"
        }
    }
}
