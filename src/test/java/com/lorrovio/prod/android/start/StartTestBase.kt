/*
 * Base for the start tests: one server per test class, whose URL is put into the server system
 * property before Robolectric creates the application and put back afterwards. Before each test,
 * freshInstall loads Retrofit's platform under a Dalvik VM name, starts Firebase if needed, and
 * resets the app's static account, navigation, database and animation state, so each test starts
 * logged out whatever ran before. The messaging token is shadowed by a task that is never
 * completed.
 */
package com.lorrovio.prod.android.start

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.compound.CompoundAccount
import android.view.animation.AnimationUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The stand-in server for a test class, named by the lorrovio.server setting before Robolectric
 * creates the application, as the README's start does. Retrofit hands its answers to the main
 * looper, as on a device: it picks its Android platform only on a "Dalvik" VM, so that name is set
 * while Retrofit first loads in this sandbox (instrumenting retrofit2 keeps it apart from the
 * sandbox other test classes share). The messaging service can't be reached: its token never comes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi", instrumentedPackages = ["retrofit2", "com.google.firebase.messaging"],
    shadows = [StartTestBase.ShadowMessagingToken::class])
abstract class StartTestBase {

    @Implements(FirebaseMessaging::class)
    class ShadowMessagingToken {
        /**
         * The TaskCompletionSource is never given a result or error, so listeners on the returned
         * task never run.
         */
        @Implementation
        fun getToken(): Task<String> = TaskCompletionSource<String>().task
    }

    companion object {
        /**
         * Set in startServer before the class's first test; reading it earlier throws, as it is
         * lateinit.
         */
        lateinit var server: StandInServer
        /**
         * The property's value before this class, restored in stopServer; null means it was not
         * set.
         */
        private var previous: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            previous = System.getProperty("lorrovio.server")
            // Set in @BeforeClass, so it is in place before Robolectric creates the application
            // for the first test.
            System.setProperty("lorrovio.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Restores or clears the property so later test classes start from their own setting.
            if (previous == null) System.clearProperty("lorrovio.server") else System.setProperty("lorrovio.server", previous!!)
        }
    }

    /**
     * Each test stands for a new install: the app's objects (its database among them) live on in the
     * sandbox, so the stored account and URLs go, the account is loaded again and the observers of
     * earlier tests' activities are dropped.
     */
    @Before
    fun freshInstall() {
        // Paused before anything this test does can post frames.
        StartDriver.pauseFrames()
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            // initialize = true runs Retrofit's Platform initialisation now, under the Dalvik
            // name, through this class's (sandbox) loader; if Platform is already initialised
            // there, nothing runs again. The finally puts the real VM name back even when loading
            // fails.
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
        // On a device Firebase's init provider starts it before the application; Robolectric starts none.
        val app = RuntimeEnvironment.getApplication()
        // Only when this sandbox has no Firebase app yet; later tests reuse the one made here.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // These statics are private, so they are reset by reflection; set(null, …) works because
        // they are static and need no instance.
        CompoundAccount::class.java.getDeclaredField("stateManager").apply { isAccessible = true }.set(null, null)
        CompoundAccount::class.java.getDeclaredField("accountStatus").apply { isAccessible = true }.set(null, AccountStatus.None)
        BaseController::class.java.getDeclaredField("currentNavigationState").apply { isAccessible = true }.set(null, ENavigationState.None)
        // The state the app reads back is the top of its navigation stack: an earlier test's Home must not stand there.
        (BaseController::class.java.getDeclaredField("navigationStack").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        val dao = BaseController.appDB.accountDao()
        // Every stored account is deleted one by one, then the local record, if there is one.
        dao.getAllAccounts().forEach { dao.deleteAccount(it) }
        BaseController.appDB.localDao().get()?.let { BaseController.appDB.localDao().delete(it) }
        // The application started on the URLs stored before: back to the server's own.
        BaseApplication.useLocalUrls()
        // Loaded again from the store just emptied, so the app starts as a new install would.
        CompoundAccount.reloadAccount()
        // A new process starts its animation clock afresh; the sandbox's main thread keeps the last
        // time an earlier test's clock reported, and scrollers started now (the onboarding pager's
        // page turn among them) would stand still until this test's clock passes it.
        val animationState = ReflectionHelpers.getStaticField<ThreadLocal<Any>>(AnimationUtils::class.java, "sAnimationState").get()
        ReflectionHelpers.setField(animationState, "lastReportedTimeMillis", 0L)
        ReflectionHelpers.setField(animationState, "currentVsyncTimeMillis", 0L)
    }
}
