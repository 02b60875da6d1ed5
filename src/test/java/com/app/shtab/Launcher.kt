package com.app.shtab

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import server.BackendServer
import java.io.File
import java.time.Duration

/**
 * The program's start (README): `mvn -q test -Dtest=Launcher -Dsteps="..."`.
 * Starts the backend stand-in on loopback, points the app's base-URL setting at it, launches the
 * manifest's launcher activity under the app's own Application, follows the activities the app
 * starts, runs the user steps and prints the texts of the screen on top after each one.
 *
 * Steps, separated by ';' or new lines (or read from -Dscript=FILE):
 *   user EMAIL PASSWORD NAME   an active account on the stand-in (as if registered and activated by mail)
 *   team EMAIL PASSWORD NAME   the same, owning a team called NAME
 *   field TYPE NAME            a custom field of that type (text, phone, users, ...) called NAME on the last team's tasks
 *   type ID TEXT               types TEXT into the view with that id name ({server} in it: the stand-in's address)
 *   click ID [TEXT]            taps the view with that id name (the one showing TEXT, where several have the id; ID#N: the Nth of them);
 *                              the tap goes to it or, where it takes none, to the nearest ancestor that does
 *   touch ID [TEXT] [DX DY]    a finger on the centre of that view's part on screen, sent through its window to whatever is on top there:
 *                              lifted at once (a tap), or with DX DY held (a long press) and moved that many dp (a drag)
 *   pick PATH                  the file picker the app opened answers with that file (a document of a content provider)
 *   back                       presses back
 *   drawer ID                  opens the drawer layout with that id name (as a swipe from the edge does)
 *   start                      launches the launcher activity again (as a tap on the app's icon), with the session stored so far
 *   wait [MS]                  runs the main looper while the network answers (default 2000 ms)
 *   shot NAME                  saves target/screenshots/NAME.png of the screen on top
 *   link URL | link mail EMAIL opens URL (or the link of the last mail the stand-in sent to EMAIL) as a tap on it in a
 *                              mail app does: a VIEW intent started in the activity the manifest's filters route it to
 *   push KEY=VALUE ...         a push message arriving, handed to the app's messaging service as Firebase does;
 *                              title= and body= are its notification, the other pairs its data (a value may hold spaces)
 *   notification               taps the newest notification: its content intent is started (and the notification
 *                              cancelled where it cancels itself)
 *   done ID                    presses the keyboard's done key in the text field with that id name
 *   menu TEXT                  picks the item showing TEXT in the popup menu, list or popup of views on top
 *   net on|off                 the device's network comes back or goes away: the active network and the callbacks
 *                              that ConnectivityManager calls
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Launcher {

    private val server = BackendServer()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    private var online: Pair<Network, NetworkInfo>? = null
    private var baseUrl = ""
    private var team = 0

    @Test
    fun start() {
        // A device's clock reads the current time; the host's framework clock starts at 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        baseUrl = server.start()
        try {
            setBaseUrl(baseUrl)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            open(launch)
            settle(2000)
            show("start")
            for (step in steps()) {
                run(step)
                show(step)
            }
        } finally {
            server.stop()
        }
    }

    /** The same setter the login screen's host dialog uses. */
    private fun setBaseUrl(url: String) {
        val settings = Class.forName("com.app.shtab.services.ShtabSettings")
        val instance = settings.getField("INSTANCE").get(null)
        settings.getMethod("setBaseUrl", String::class.java).invoke(instance, url)
    }

    private fun steps(): List<String> {
        val text = System.getProperty("script")?.let { File(it).readText() } ?: System.getProperty("steps") ?: ""
        return text.split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
    }

    private fun run(step: String) {
        val words = step.split(Regex("\\s+"), limit = 3)
        when (words[0]) {
            "user" -> server.registerActivated(words[1], words[2].substringBefore(' '), words[2].substringAfter(' '))
            "team" -> {
                val rest = words[2].split(' ', limit = 2)
                team = server.createTeam(server.registerActivated(words[1], rest[0], "Owner"), rest[1])
            }
            "field" -> server.addField(team, words[2], words[1])
            "start" -> open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            "type" -> (find(words[1]) as EditText).setText(words.getOrElse(2) { "" }.replace("{server}", baseUrl))
            "click" -> tap(find(words[1], words.getOrNull(2)))
            "touch" -> Regex("(\\S+)(?: (.*?))??(?: (-?[\\d.]+) (-?[\\d.]+))?").matchEntire(step.substringAfter(' '))!!.destructured
                .let { (id, text, dx, dy) -> touch(find(id, text.ifEmpty { null }), dx.toFloatOrNull(), dy.toFloatOrNull()) }
            "back" -> (top() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "drawer" -> (find(words[1]) as androidx.drawerlayout.widget.DrawerLayout).openDrawer(android.view.Gravity.START, false)
            "wait" -> settle(words.getOrNull(1)?.toLong() ?: 2000)
            "shot" -> shot(words[1])
            "link" -> link(if (words[1] == "mail") server.lastMailTo(words[2]) ?: error("no mail to ${words[2]}") else words[1])
            "push" -> push(step.substringAfter(' ').split(Regex("\\s+(?=[\\w.]+=)")))
            "notification" -> notification()
            "net" -> net(words[1] == "on")
            "done" -> (find(words[1]) as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
            "menu" -> menu(step.substringAfter(' '))
            "pick" -> pick(File(step.substringAfter(' ')))
            else -> error("unknown step: $step")
        }
        settle(300)
    }

    private fun top(): Activity {
        stack.removeAll { it.get().isFinishing || it.get().isDestroyed }
        return stack.last().get()
    }

    /** Starts the intent's activity; one on top of its own class that is singleTop (by the manifest or the intent) gets it through onNewIntent. */
    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val singleTop = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP ||
            intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        stack.removeAll { it.get().isFinishing || it.get().isDestroyed }
        if (singleTop && stack.isNotEmpty() && cls.isInstance(top())) stack.last().newIntent(intent)
        else stack.add(Robolectric.buildActivity(cls, intent).setup().visible())
    }

    private fun link(url: String) {
        println("link: $url")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val target = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo ?: error("no activity takes $url")
        open(intent.setClassName(target.packageName, target.name))
    }

    /** The service the manifest names for Firebase's messaging event gets the message, as Firebase hands it over in the foreground. */
    private fun push(pairs: List<String>) {
        val data = Bundle()
        for ((key, value) in pairs.map { it.split('=', limit = 2) }) {
            val notice = key == "title" || key == "body"
            if (notice) data.putString("gcm.n.e", "1")
            data.putString(if (notice) "gcm.n.$key" else key, value)
        }
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        val controller = Robolectric.buildService(Class.forName(service.name).asSubclass(FirebaseMessagingService::class.java)).create()
        controller.get().onMessageReceived(RemoteMessage(data))
        controller.destroy()
    }

    /** The device's file picker answers the app's last open-document request with [file], as a content provider's document. */
    private fun pick(file: File) {
        val request = shadowOf(top()).nextStartedActivityForResult ?: error("no file picker asked for")
        file.copyTo(File(app.filesDir, file.name), overwrite = true)
        if (app.contentResolver.acquireContentProviderClient("picked") == null)
            Robolectric.setupContentProvider(com.app.shtab.ui.main.tasks.details.TaskDetailsViewModelTest.PickedFiles::class.java, "picked")
        shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/${file.name}")))
    }

    private fun notification() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val newest = manager.activeNotifications.sortedBy { it.postTime }.lastOrNull() ?: error("no notification")
        if (newest.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(newest.tag, newest.id)
        newest.notification.contentIntent.send()
    }

    /** ReactiveNetwork listens through a network callback and reads the active network's info when it is called. */
    private fun net(on: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val (network, info) = online ?: (manager.activeNetwork!! to manager.activeNetworkInfo!!).also { online = it }
        shadowOf(manager).setActiveNetworkInfo(if (on) info else null)
        for (callback in shadowOf(manager).networkCallbacks.toList()) if (on) callback.onAvailable(network) else callback.onLost(network)
    }

    private var frame: Bitmap? = null

    private fun frame(root: View): Bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
        ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }

    /** Runs the main looper for [ms] while background work answers, starting the activities the app asks for. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        val shadowApp = shadowOf(app)
        var last = System.currentTimeMillis()
        do {
            // The main looper's clock moves as far as real time did (a busy machine makes a round take
            // longer than 20 ms), so delayed work (debounced clicks, countdowns) runs as it would on a device.
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(20, now - last)))
            last = now
            while (true) {
                val next = shadowApp.nextStartedActivity ?: break
                if (next.component != null) open(next)
            }
            // A device draws a frame after each invalidation; the host has no display, so the windows
            // that asked for one are drawn here, which runs what animates through drawing (a drawer sliding shut).
            if (stack.isNotEmpty()) for (root in roots()) if (root.isDirty && root.width > 0) root.draw(Canvas(frame(root)))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Root views of the top activity's windows, the one on top last (dialogs and sheets have their own). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        val top = top()
        val views = (field.get(instance) as List<View>).filter { it.isShown && (it === top.window.decorView || activityOf(it.context) === top) }
        return views.ifEmpty { listOf(top.window.decorView) }
    }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /** The view with that id name (ID#N: the Nth of them on the screen on top) showing [text], where given. */
    private fun find(idName: String, text: String? = null): View {
        val id = app.resources.getIdentifier(idName.substringBefore('#'), "id", app.packageName)
        require(id != 0) { "no id called $idName" }
        val nth = idName.substringAfter('#', "1").toInt() - 1
        return roots().reversed().firstNotNullOfOrNull { root -> withId(root, id).filter { text == null || (it as? TextView)?.text?.toString() == text }.getOrNull(nth) }
            ?: error("no view $idName${text?.let { " showing $it" } ?: ""} on screen")
    }

    private fun withId(v: View, id: Int): List<View> = if (!v.isShown) emptyList() else
        (if (v.id == id) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { withId(g.getChildAt(it), id) } } ?: emptyList())

    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
    }

    /** A finger on the centre of the view's part on screen, through its window: lifted at once (a tap), or held and moved by [dx], [dy] dp (a drag). */
    private fun touch(view: View, dx: Float?, dy: Float?) {
        val shown = android.graphics.Rect().also { view.getLocalVisibleRect(it) }
        val at = IntArray(2).also(view::getLocationInWindow)
        val density = view.resources.displayMetrics.density
        val window = view.rootView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, part: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            at[0] + shown.exactCenterX() + (dx ?: 0f) * density * part, at[1] + shown.exactCenterY() + (dy ?: 0f) * density * part, 0)
            .also(window::dispatchTouchEvent).recycle()
        send(MotionEvent.ACTION_DOWN, 0f)
        if (dx != null) {
            settle(1000)
            for (i in 1..10) send(MotionEvent.ACTION_MOVE, i / 10f).also { settle(100) }
            settle(1500)
        }
        send(MotionEvent.ACTION_UP, 1f)
    }

    /** The popup's list on top: its row whose item or view shows [text] is tapped; in a popup of plain views, the view showing [text]. */
    private fun menu(text: String) {
        val list = roots().reversed().flatMap { it.all() }.filterIsInstance<ListView>().firstOrNull { it.isShown }
            ?: return tap(roots().last().all().firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } ?: error("no menu on screen"))
        val row = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == text || list.getChildAt(it)?.all()?.any { v -> (v as? TextView)?.text?.toString() == text } == true }
            ?: error("no item $text")
        list.performItemClick(list.getChildAt(row), row, list.adapter.getItemId(row))
    }

    private var toast: CharSequence? = null

    private fun show(step: String) {
        println("=== after: $step | ${top().javaClass.simpleName}")
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it != toast }?.let { toast = it; println("  toast: $it") }
        for (root in roots()) dump(root)
    }

    private fun dump(v: View) {
        if (!v.isShown) return
        if (v is TextView) {
            val text = v.text?.toString().orEmpty().ifEmpty { v.hint?.let { "[$it]" } ?: "" }
            if (text.isNotBlank()) println("  " + (if (v.id > 0) idName(v.id) + ": " else "") + text.replace('\n', ' '))
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i))
    }

    private fun idName(id: Int): String = runCatching { top().resources.getResourceEntryName(id) }.getOrDefault("?")

    private fun shot(name: String) {
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
