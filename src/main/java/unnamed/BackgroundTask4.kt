/*
 * Bundles many unrelated small jobs into one Runnable: the byte flag, fixed at construction, picks
 * the branch of run that executes, and the two untyped slots first and second carry that branch's
 * inputs. Callers build an instance with the generic constructors, or with the dedicated ones for
 * flags 11, 13 and 26, and hand it to a thread, an executor or the UI thread. run then casts the
 * slots back to the types the chosen branch expects. Flag 13 turns the object into an event queue:
 * enqueue appends linked nodes under the object's monitor and run removes them, with first as the
 * tail and second as the head. For flag 15 the instance is passed into the frame reader, and
 * applySettings then treats second as the connection and posts a flag-14 task that points back at
 * this instance.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import mibeto.MeetingRoomSchedule.Conn_frag_google
import mibeto.MeetingRoomSchedule.MainActivity
import mibeto.MeetingRoomSchedule.OD.R
import mibeto.MeetingRoomSchedule.Toggle
import mibeto.MeetingRoomSchedule.fireBase
import mibeto.roomdisplay.powerbutton.AppContext
import mibeto.roomdisplay.powerbutton.KioskJobService
import java.io.IOException
import java.util.Vector
import javax.mail.event.MailEvent

/**
 * The slot types must match the flag; a mismatch shows up only as a ClassCastException when run
 * reaches the cast.
 */
class BackgroundTask4 : Runnable {

    /**
     * Values 0 to 28 each have their own branch in run, and any other value falls to the else
     * branch, which expects an ExchangeConnectTask in second. Because flag is a val, an instance
     * always takes the same branch.
     */
    @JvmField
    val flag: Byte
    /**
     * Primary input of the branch. For flag 13 it is the tail of the pending event list, and for
     * flag 17 each task taken from the pool replaces it.
     */
    @JvmField
    var first: Any? = null
    /**
     * Secondary input, usually the owner whose context or state the branch uses. For flag 13 it is
     * the head of the pending event list, and for flag 15 it is the connection that applySettings
     * works on.
     */
    @JvmField
    var second: Any? = null

    /**
     * Sets up flag 11, which applies rect as the clip bounds of layout. main is not stored.
     */
    constructor(main: ViewHelper, layout: View, rect: Rect) {
        flag = 11
        first = layout
        second = rect
    }

    /**
     * Sets up flag 26, which reads the logo path and company name from preferences and applies
     * them to main's views. otherPreferences is not stored.
     */
    constructor(
            main: MainActivity,
            preferences: SharedPreferences,
            otherPreferences: SharedPreferences
    ) {
        flag = 26
        first = preferences
        second = main
    }


    /**
     * Sets up flag 13 with an empty queue and starts its consumer thread at once. That thread
     * waits inside run until enqueue adds an event, and as a daemon it does not keep the process
     * alive.
     */
    constructor() {
        flag = 13

        val thread = Thread(this, "JavaMail-EventQueue")
        thread.isDaemon = true
        thread.start()
    }


    /**
     * Generic constructor for every other flag; stores the slots in the order given.
     */
    constructor(first: Any?, second: Any?, flag: Byte) {
        this.flag = flag
        this.first = first
        this.second = second
    }

    /**
     * Behaves like the generic constructor with the two slot arguments in the opposite order.
     * swapped is never read; it gives this overload a signature distinct from the three-argument
     * one.
     */
    constructor(second: Any?, first: Any?, flag: Byte, swapped: Boolean) {
        this.flag = flag
        this.second = second
        this.first = first
    }

    override fun run() {
        when (flag.toInt()) {
            // The extraction loop starts only when the check run under the state store's lock
            // returns true.
            0 -> {
                val pickerListener = first as ExtractorLauncher
                val processor = second as Bundle
                val dispatcher = pickerListener.stateStore

                val queue = dispatcher.runLocked(BundleCheck(dispatcher, processor, 0)) as Boolean

                if (queue) {
                    val storage = pickerListener.extractor
                    val creator = storage.serviceProvider
                    DatabaseSettingsCreator.logger.info("Run extractor loop")
                    val emitter = storage.looping
                    // compareAndSet lets only one caller at a time enter the loop. A concurrent
                    // second caller logs a warning and returns, and the looping flag is cleared
                    // once the queue yields no task.
                    if (emitter.compareAndSet(false, true)) {
                        while (true) {
                            var item: ExtractionTask?
                            try {
                                item = storage.taskQueue.nextTask()
                            } catch (e: ExtractionException) {
                                DatabaseSettingsCreator.logger.error(
                                        "Error while getting next extraction task: %s",
                                        e.message
                                )
                                // A failed fetch that carries a non-negative session id fails that
                                // session and records the error. In every case item becomes null,
                                // so any fetch error ends the loop.
                                if (e.sessionId >= 0) {
                                    val builder = creator.get() as ListTarget
                                    builder.onSessionFailed(e.sessionId)
                                    storage.markFailed(e.sessionId, e)
                                }
                                item = null
                            }

                            // A null task means the queue is drained, which ends the loop.
                            if (item == null) {
                                break
                            } else {
                                try {
                                    // Dispatch goes by the concrete task type. An unrecognised
                                    // type is only logged, and the loop continues.
                                    if (item is FileDescriptorResult) {
                                        storage.fileDescriptorHandler.handle(item)
                                    } else if (item is SliceExtractTask) {
                                        storage.sliceExtractHandler.handle(item)
                                    } else if (item is SlicePatchTask) {
                                        storage.slicePatchHandler.handle(item)
                                    } else if (item is SliceVerifyTask) {
                                        storage.sliceVerifyHandler.handle(item)
                                    } else if (item is SliceMergeTask) {
                                        storage.sliceMergeHandler.handle(item)
                                    } else if (item is PackMoveTask) {
                                        storage.packMoveHandler.handle(item)
                                    } else {
                                        DatabaseSettingsCreator.logger.error("Unknown task type: %s", item.javaClass.name)
                                    }
                                } catch (e2: Exception) {
                                    // A handler failure fails only that task's session, and the
                                    // loop goes on with the next task.
                                    DatabaseSettingsCreator.logger.error("Error during extraction task: %s", e2.message)
                                    val builder2 = creator.get() as ListTarget
                                    builder2.onSessionFailed(item.sessionId)
                                    storage.markFailed(item.sessionId, e2)
                                }

                            }
                        }
                        emitter.set(false)
                    } else {
                        DatabaseSettingsCreator.logger.warn("runLoop already looping; return")
                    }
                }

            }
            1 -> {

                // Completes a pending popup open. The menu callback hears about the mode change
                // first, and the popup is shown only while the menu view is attached to a window,
                // which is what a non-null window token means.
                val buttonDrawable = first as ActionOverflowPopup
                val superDrawable = second as OverflowPresenter
                val layoutComponent = superDrawable.menu
                if (layoutComponent != null) {
                    layoutComponent.callback?.onModeChange(layoutComponent)
                }

                val view = superDrawable.menuView as View?
                if (view != null && view.windowToken != null) {
                    // A popup that is already showing is just recorded. A hidden popup is shown
                    // and recorded only if it has an anchor view.
                    if (!buttonDrawable.isShowing()) {
                        if (buttonDrawable.anchorView != null) {
                            buttonDrawable.show()
                            superDrawable.overflowPopup = buttonDrawable
                        }
                    } else {
                        superDrawable.overflowPopup = buttonDrawable
                    }
                }
                // The pending open is cleared in every case, even when nothing was shown.
                superDrawable.pendingOpen = null

            }
            2 -> {
                val lifecycleCallbacks = first as LifecycleCallbacks
                // The activity may be null, which clears the stored reference.
                lifecycleCallbacks.activity = second as android.app.Activity?

            }
            3 -> {
                val application = first as Application
                // Detaches the callbacks object in second from the application in first.
                application.unregisterActivityLifecycleCallbacks(
                        second as LifecycleCallbacks
                )

            }
            4 -> {

                // Calls the reflected stop method on the instance in first for the activity in
                // second. The variant that takes a reason string is used when it was found, and
                // the two-argument variant otherwise.
                val activity = second

                val instance = first

                try {
                    val method3 = ReflectionCache.stopWithReason
                    if (method3 != null) {
                        method3.invoke(instance, activity, false, "AppCompat recreation")
                    } else {
                        ReflectionCache.stopWithoutReason.invoke(instance, activity, false)
                    }
                } catch (runtimeException: RuntimeException) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. Subclasses and other messages end
                    // here without a log, while any other throwable is logged.
                    if (runtimeException.javaClass === RuntimeException::class.java && run {
                                val message = runtimeException.message
                                message != null && message.startsWith("Unable to stop")
                            }) {
                        throw runtimeException
                    }
                } catch (throwable: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable)

                }

            }
            5 -> {
                try {
                    val condition = second as CacheDispatcher
                    val channel = condition.networkQueue
                    channel.put(first as NetworkRequest)
                } catch (e2: InterruptedException) {
                    // Restores the interrupt status instead of dropping it, so code further up the
                    // thread can still see it.
                    Thread.currentThread().interrupt()
                }

            }
            6 -> {

                // Everything from "Trace ID:" to the end of that line is removed, because the dot
                // does not match a newline. For example, "Bad token Trace ID: 9f" becomes "Bad
                // token ". With no stored error, the second toast line is empty.
                val jsonErrorFromField = (first as SharedPreferences).getString("exchangeTokenRefreshErrorStored", "")!!
                        .replace("Trace ID:.*".toRegex(), "")

                val notificationManager = second as ViewHelper

                // The helper's target must be a MainActivity, because it is cast to one for the
                // toast.
                val context = notificationManager.target
                Toast.makeText(
                        context as MainActivity,
                        TextUtil.concat(StringBuilder(), AuthErrorMessages.connectionLostMessage, "\n", jsonErrorFromField),
                        Toast.LENGTH_LONG
                ).show()

            }
            7 -> {
                val func2 = first as TypefaceCallback
                val func3 = second as Typeface

                // The typeface is delivered on whatever thread runs this task.
                func2.onTypefaceRetrieved(func3)

            }
            8 -> {

                // The object in second serves as the toast's context.
                val response = first as String
                Toast.makeText(
                        second as Conn_frag_google,
                        "account 1273: $response",
                        Toast.LENGTH_LONG
                ).show()
            }
            9 -> {
                // Flags 9 and 10 show the exception's string form using the owner's context.
                val throwable = first as Exception
                Toast.makeText(
                        (second as AccountFlow).context,
                        "exp 770: $throwable",
                        Toast.LENGTH_LONG
                ).show()
            }
            10 -> {
                val throwable = first as Exception
                Toast.makeText(
                        (second as TaskHolder).context,
                        "exp 1471: $throwable",
                        Toast.LENGTH_LONG
                ).show()
            }
            11 -> {
                (first as View).clipBounds = second as Rect?
            }
            12 -> {
                val completion = first as Completion

                // Completion is signalled before logging. The log is written only when fragment
                // logging is enabled at verbose level, which is 2.
                completion.onComplete()
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + (second as androidx.fragment.app.c0?) + "has completed")
                }
            }
            // Flag-13 loop: waits under this object's monitor until enqueue has added a node,
            // detaches the head, then dispatches outside the lock, so enqueue is not blocked
            // during dispatch.
            13 -> {
                try {
                    while (true) {
                        // Take the oldest queued event, waiting until one arrives
                        val localEventQueue = synchronized(this) {
                            var head = second as Exchange?
                            while (head == null) {
                                (this as Object).wait()
                                head = second as Exchange?
                            }
                            // Moving the head past the last node also clears the tail, so the next
                            // enqueue starts a fresh list.
                            second = head.next as Exchange?
                            if (second == null) {
                                first = null
                            }
                            head.next = null
                            head
                        }
                        val source = localEventQueue.value as MailEvent
                        val localEvent = localEventQueue.data as Vector<*>

                        // Each listener gets the event in turn. A listener's failure is ignored
                        // and the next listener still runs, but an InterruptedException returns
                        // from run and ends the thread.
                        for (i in 0 until localEvent.size) {
                            try {
                                source.dispatch(localEvent.elementAt(i))
                            } catch (e2: Throwable) {

                                if (e2 is InterruptedException) {
                                    return
                                }
                            }
                        }

                    }
                } catch (e: InterruptedException) {

                }

            }
            14 -> {
                // Runs the settings listener under a temporary thread name taken from first. The
                // finally block restores the previous name even if the listener throws.
                val JOB1 = first as String
                val JOB2 = Thread.currentThread()
                val threadName = JOB2.name
                JOB2.name = JOB1
                try {
                    // second is the flag-15 task that posted this one, and its own second is the
                    // connection.
                    val cJOB1 = (this.second as BackgroundTask4).second as ConnectionState
                    cJOB1.listener.onSettings(cJOB1)

                } finally {
                    JOB2.name = threadName
                }
            }
            15 -> {
                val connection = second as ConnectionState

                // Reads frames until the reader reports no more. The first call must see the
                // peer's SETTINGS preface, or the connection fails with a protocol error.
                val frameReader = first as FrameReader
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    if (!frameReader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (frameReader.nextFrame(false, this)) {
                    }
                    // A clean end closes the connection with no error and cancels open streams. An
                    // IOException instead closes both with protocol errors and passes the cause
                    // along.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // finally closes the connection and the reader on every exit path. A runtime
                    // exception therefore closes with the internal-error codes set at the start
                    // and then still propagates.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    CoroutineIntrinsics.closeQuietly(frameReader)
                }

            }
            16 -> {
                val kioskJobService = second as KioskJobService
                // Polls once a second. The body runs at least once and repeats while the service
                // reports running. Each round checks the top activity only when both the kiosk
                // switch and the kiosk-mode preference are on.
                do {
                    if (KioskJobService.isEnabled
                            && PreferenceManager.getDefaultSharedPreferences(kioskJobService).getBoolean("pref_kiosk_mode", false)) {
                        var restoreApp = false
                        try {
                            val activityManager = kioskJobService.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            val am = activityManager
                            // getRunningTasks(1) returns at most one task. An empty list or a
                            // missing top activity throws, which is caught and logged, and nothing
                            // is restored in that round.
                            val taskInfo = am.getRunningTasks(1)
                            Log.i("Kioskservice", "taskinfo: $taskInfo")
                            val componentInfo: ComponentName = taskInfo[0].topActivity!!
                            Log.i("Kioskservice", "componentInfo: $componentInfo")
                            Log.i("Kioskservice", "componentInfo.getPackageName(): ${componentInfo.packageName}")
                            val packageName = componentInfo.packageName
                            // The own app, the Google search app and the Play Store may stay in front
                            if (kioskJobService.getApplicationContext().getPackageName().equals(packageName, ignoreCase = true)) {

                            } else if (packageName.equals("com.google.android.googlequicksearchbox", ignoreCase = true)) {

                            } else if (packageName.equals("com.android.vending", ignoreCase = true)) {

                            } else {
                                restoreApp = true
                            }
                        } catch (e: Exception) {
                            Log.i("Kioskservice", TextUtil.startBuilder(e, "exc: ").append(e.toString()).toString())
                        }

                        if (restoreApp) {
                            Log.i("Kioskservice", "restore app")
                            val intent2 = Intent(
                                    kioskJobService,
                                    MainActivity::class.java
                            )
                            // NEW_TASK is required because the activity is started from a service
                            // rather than an activity context.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            kioskJobService.startActivity(intent2)
                        }

                    }
                    try {
                        // An interrupt is only logged, and the loop still continues while
                        // isRunning is true.
                        Thread.sleep(1000)
                    } catch (e2: InterruptedException) {
                        Log.i("Kioskservice", "Thread interrupted: 'KioskService'")
                    }
                } while (kioskJobService.isRunning)

                Log.i("Kioskservice", "job finished")
                // first holds the job parameters. The job is reported finished without asking for
                // a reschedule.
                val jp = first as JobParameters?
                kioskJobService.jobFinished(jp, false)

            }
            17 -> {
                // Worker loop: runs the task in first and reports any throwable to the exception
                // handler with the empty context. It then takes the next task from the pool and
                // returns when none is left.
                var runNumber = 0
                try {
                    while (true) {
                        try {
                            (first as Runnable).run()
                        } catch (throwable: Throwable) {
                            SuspendHelper.handleException(
                                    EmptyContext.INSTANCE,
                                    throwable
                            )
                        }

                        val next = (second as WorkerPool).obtainTask() ?: return
                        first = next
                        // Once the count reaches 16, each further task checks whether the pool's
                        // dispatcher needs a dispatch. If so, this worker re-dispatches itself and
                        // returns, leaving the already-taken task in first for that next run. If
                        // not, the loop continues and the check repeats after every later task.
                        if (++runNumber >= 16) {
                            val pool = second as WorkerPool
                            if (DispatcherUtil.isDispatchNeeded(pool.dispatcher, pool)) {
                                DispatcherUtil.dispatch(pool.dispatcher, pool, this)
                                return
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Reached only by throwables that escape the loop, since task failures are
                    // caught above. The running-worker count is decremented under the pool's lock
                    // before the throwable is rethrown.
                    val pool = second as WorkerPool
                    synchronized(pool.workerLock) { WorkerPool.runningWorkers.decrementAndGet(pool) }
                    throw throwable
                }

            }
            18 -> {
                val exception = first as Exception
                val activity = (second as LicenseManager).activity
                // Here and in the following toast branches, nothing is shown once the activity is
                // finishing.
                if (activity.isNotFinishing()) {
                    // This toast uses the host activity as its context.
                    Toast.makeText(activity.hostActivity, exception.toString(), Toast.LENGTH_SHORT)
                            .show()
                }
            }
            19 -> {
                val exception = first as ThrowableError
                val activity = (second as LicenseManager).activity
                if (activity.isNotFinishing()) {
                    Toast.makeText(activity, "exp at 31802: " + exception.toString(), Toast.LENGTH_LONG)
                            .show()
                }
            }
            20 -> {
                val main3 = second as MainActivity
                val exception = first as IOException
                if (main3.isNotFinishing()) {
                    Toast.makeText(main3, "exp at 31837: $exception", Toast.LENGTH_LONG).show()
                }
            }
            21 -> {
                // The activity is taken from the data field of the Exchange in second.
                val main2 = (second as Exchange).data as MainActivity
                val message = first as String
                if (main2.isNotFinishing()) {
                    Toast.makeText(main2, message, Toast.LENGTH_LONG).show()
                }
            }
            22 -> {

                // Picks which calendar to load and starts a ListLoader thread with a callback that
                // wraps this task, so this branch returns at once.
                val main = fireBase()

                val deviceId = AppContext.getInstance().getDeviceIdentifier()
                val callback = ActionDispatcher(this, 7)

                Log.d("mrsCloudAuth", "readAllM365EventsFromDatabase: START deviceId=$deviceId")

                val sharedPref = AppContext.getInstance().getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE)
                val connectedType: String?
                if ("false" == sharedPref.getString("package1Purchased", "false") && Toggle.licenseCheckEnabled) {
                    Log.d("mrsCloudAuth", "2615 License expired - using Demo calendar")
                    connectedType = "Demo"
                } else {
                    connectedType = sharedPref.getString("connectedCalendarType", "Demo")
                    LogUtil.debugConcat("2615 License active/unavailable - using connected calendar: ", connectedType, "mrsCloudAuth")
                }

                val authToken = AppContext.getCustomerType()

                if ("Demo" == connectedType) {
                    val demoKey = Validator.toDatabaseKey("meetingroom@scheduledisplay-dot-com")

                    // A null or empty demo key skips loading and posts the result task for the
                    // callback on the UI thread.
                    if (demoKey != null && demoKey.isNotEmpty()) {
                        Log.d("mrsCloudAuth", "readAllM365EventsFromDatabase: Using demo calendar type with key=$demoKey")

                        Thread(ListLoader(
                                main,
                                demoKey,
                                authToken,
                                callback,
                                0
                        )).start()

                    } else {
                        Log.w("mrsCloudAuth", "readAllM365EventsFromDatabase: Demo calendar key is empty")
                        main.runOnUiThread(ResultPosterTask(callback, 2))
                    }
                } else {
                    Log.d("mrsCloudAuth", "readAllM365EventsFromDatabase: Using device calendar type for deviceId=$deviceId")

                    // The device path uses the device identifier as its key and passes 1 where the
                    // demo path passes 0.
                    Thread(ListLoader(
                            main,
                            deviceId,
                            authToken,
                            callback,
                            1
                    )).start()
                }

            }
            23 -> {
                val exception = first as ThrowableError
                val activity = (second as LicenseManager).activity
                if (activity.isNotFinishing()) {
                    Toast.makeText(activity, "exp at 32900: " + exception.toString(), Toast.LENGTH_LONG)
                            .show()
                }
            }
            24 -> {
                val emailsDefault = first as List<*>
                val main4 = second as MainActivity
                if (main4.isNotFinishing()) {
                    // Shows the list's string form.
                    Toast.makeText(main4, "defaultAttendeesEmails 32852: $emailsDefault", Toast.LENGTH_LONG)
                            .show()
                }
            }
            25 -> {
                val firebase = first as Exception
                val activity = (second as SettingsHelper).target as MainActivity
                if (activity.isNotFinishing()) {
                    Toast.makeText(activity, "Firebase call back exp" + firebase, Toast.LENGTH_LONG)
                            .show()
                }
            }

            26 -> {
                val main5 = second as MainActivity
                // Applies branding. The logo comes from the stored path when it decodes to a
                // bitmap, otherwise the bundled launcher icon is used. The message line shows the
                // company name, is hidden for an empty name, or shows a default message when no
                // name was stored.
                val sharedPref = first as SharedPreferences

                val strCompanyName = sharedPref.getString("CompanyName", "null")
                val filePath = sharedPref.getString("filepath2", "")
                Log.d("photoPicker", "filePath: $filePath")

                val selectedImage2 = BitmapFactory.decodeFile(filePath)

                // An empty path, or a file that fails to decode, falls back to the bundled icon.
                if (!filePath!!.equals("", ignoreCase = true) && selectedImage2 != null) {

                    Log.d("photoPicker", "selectedImage is not null ")

                    main5.logoImage.setImageBitmap(selectedImage2)
                    main5.saveBookingPref("toggle_filePathCompLogo", "true")

                } else {
                    Log.d("photoPicker", "selectedImage is null ")

                    Toggle.lite
                    main5.logoImage.setImageResource(R.mipmap.ic_launcher3_border)
                }

                // logoSize returns a pair whose entries are cast to Int for the width and height.
                val size = main5.logoSize()
                val layoutParams = LinearLayout.LayoutParams(size.first as Int, size.second as Int)

                layoutParams.gravity = Gravity.CENTER
                main5.logoImage.layoutParams = layoutParams
                main5.logoImage.setScaleType(ImageView.ScaleType.FIT_CENTER)

                // "null" is the default passed to getString above, so this branch also covers a
                // missing key. The comparison ignores case, so a stored name spelled "NULL" lands
                // here too.
                if (strCompanyName.equals("null", ignoreCase = true)) {
                    main5.messageText.text = main5.getString(R.string.MainActivityMessage5)
                    main5.messageText.visibility = View.VISIBLE
                    try {
                        Toggle.lite
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    if (strCompanyName.equals("", ignoreCase = true)) {
                        main5.messageText.visibility = View.GONE
                        try {
                            Toggle.lite
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }

                    } else {
                        main5.messageText.text = strCompanyName
                        main5.messageText.visibility = View.VISIBLE
                        try {
                            Toggle.lite
                        } catch (e22: Exception) {
                            e22.printStackTrace()
                        }

                    }
                }

            }
            27 -> {
                val exception = first as Exception
                val activity = (second as NextMeetingTask).activity
                if (activity.isNotFinishing()) {
                    val builder = StringBuilder("exp at 12533: ")
                    // Composing and showing the message is left to BookingUtils, starting from the
                    // prefix builder.
                    BookingUtils.showErrorToast(exception, builder, activity, 1)
                }

            }
            28 -> {
                val exception = first as Exception
                val activity = (second as ExchangeTokenTask).activity
                if (activity.isNotFinishing()) {
                    val toast = Toast.makeText(activity, "EXP: Exchange service created 34386 " + exception.toString(), Toast.LENGTH_LONG)
                    // The toast sits at the bottom, raised by 100 pixels; the else branch places
                    // its toast the same way.
                    toast.setGravity(Gravity.BOTTOM, 0, 100)
                    toast.show()
                }
            }
            else -> {

                val exception = first as Exception
                val activity = (second as ExchangeConnectTask).activity
                if (activity.isNotFinishing()) {
                    val toast = Toast.makeText(activity, "EXP: Exchange service created" + exception.toString(), Toast.LENGTH_LONG)
                    toast.setGravity(Gravity.BOTTOM, 0, 100)
                    toast.show()
                }
            }
        }
    }


    /**
     * Merges a settings frame from the peer into the connection and acknowledges it. It then
     * shifts each open stream's send window by the change in initial window size and posts a
     * flag-14 task that notifies the listener. The writer lock is always taken before the
     * connection lock.
     */
    fun applySettings(settings: PeerSettings) {

        var delta: Long = 0
        var streamsCopy: Array<StreamState>? = null

        synchronized((second as ConnectionState).writer) {

            synchronized((second as ConnectionState)) {
                val previousSize = (second as ConnectionState).peerSettings.initialWindowSize()

                // Only indices 0 to 9 are examined, and an index is copied only when its bit is
                // set in setFlags, so the other entries keep their old values. For example,
                // setFlags 0b10010 copies indices 1 and 4.
                for (i in 0..9) {
                    val bit = 1 shl i // Int

                    if (settings.setFlags and bit != 0) {
                        (second as ConnectionState).peerSettings.set(i, settings.values[i])
                    }
                }

                val peerWindow = (second as ConnectionState).peerSettings.initialWindowSize()


                // A result of -1 counts as unset and causes no adjustment. For example, going from
                // 65535 to 131070 gives a delta of 65535.
                if (peerWindow != -1 && peerWindow != previousSize) {
                    delta = (peerWindow - previousSize).toLong()
                    if (!(second as ConnectionState).streams.isEmpty()) {
                        // The streams are copied while the connection lock is held, so the windows
                        // can be adjusted below after that lock is released.
                        streamsCopy = (second as ConnectionState).streams.values.toTypedArray()
                    }
                }
            }

            // The acknowledgement is written while the writer lock is still held. A write failure
            // closes the connection with protocol errors instead of throwing.
            try {
                (second as ConnectionState).writer.applyAndAckSettings((second as ConnectionState).peerSettings)
            } catch (e2: IOException) {
                (second as ConnectionState).close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e2)
            }

        }
        // ADJUST STREAM SEND WINDOWS
        if (streamsCopy != null) {
            for (SINGLEJOB in streamsCopy!!) {
                // Each stream is updated under its own monitor. A negative delta lowers the
                // window, and the stream's waiters are notified only when the window grows.
                synchronized(SINGLEJOB) {

                    SINGLEJOB.sendWindow += delta

                    // WAKE UP WAITING STREAMS
                    if (delta > 0) (SINGLEJOB as Object).notifyAll()
                }
            }
        }

        // The listener runs on the shared executor, not on this thread, and the new task's thread
        // name is built from the connection name.
        ConnectionState.listenerExecutor.execute(
                BackgroundTask4(
                        BookingUtils.concat(StringBuilder("OkHttp "), (second as ConnectionState).connectionName, " settings"), this, 14.toByte()
                )
        )


    }

    /**
     * Appends the event and its listeners as a new tail node and wakes the flag-13 loop waiting in
     * run. When the list was empty, first and second both point to the new node.
     */
    @Synchronized
    fun enqueue(event: MailEvent, listeners: Vector<*>) {
        val ei1 = Exchange(20, false)
        ei1.next = null
        ei1.value = event
        ei1.data = listeners

        if (first == null) {
            first = ei1
            second = ei1
        } else {
            (first as Exchange).next = ei1
            first = ei1
        }
        (this as Object).notifyAll()
    }

}
