/*
 * Drives BaseBlueToothCheckActivity.goToConnectFootStep() under Robolectric through its three
 * gates. Each test sets the Bluetooth LE system feature, the default adapter's state and the
 * granted permissions, calls the step, idles the main looper and reads back what the activity did:
 * the permissions it asked for, the activities it started for result, or the latest toast.
 */
package com.elterio.enyamusic.common.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import app.me.binding.AntiFakeResultBinding
import com.elterio.enyamusic.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Foot pedal connection: permissions, then Bluetooth LE hardware, then the adapter switched on. */
@RunWith(RobolectricTestRunner::class)
class PedalConnectChecksTest {
    /**
     * A bare subclass with an empty initView(), so the abstract base can be built;
     * AntiFakeResultBinding only supplies its binding type.
     */
    class Host : BaseBlueToothCheckActivity<AntiFakeResultBinding>() {
        override fun initView() {}
    }

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity and
     * its own shadow application.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    private val app = shadowOf(host.application)
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val bluetooth = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun missingPermissionsAreAskedForAndTheirGrantGoesOnOnce() {
        shadowOf(host.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        host.goToConnectFootStep()
        idle()
        val asked = shadowOf(host).lastRequestedPermission.requestedPermissions
        assertTrue(asked.toList().containsAll((location + bluetooth).toList()))
        // The grant goes both to the shadow application and to the RxPermissionsFragment's result
        // callback below, because the step is expected to continue from that callback.
        app.grantPermissions(*asked)
        host.supportFragmentManager.findFragmentByTag("RxPermissionsFragment")!!
            .onRequestPermissionsResult(42, asked, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        // generateSequence drains every queued started-for-result intent until null, so a second
        // enable request would be counted and fail the check on 1.
        val started = generateSequence { shadowOf(host).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertEquals(1, started.count { it == BluetoothAdapter.ACTION_REQUEST_ENABLE })
    }

    @Test
    fun withoutBluetoothLeTheUserIsTold() {
        // The Bluetooth LE feature is left unset here while every permission is granted, so the
        // step stops at the hardware gate.
        app.grantPermissions(*location, *bluetooth)
        host.goToConnectFootStep()
        idle()
        assertEquals(host.getString(R.string.base_not_supported), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bluetoothOffAsksToSwitchItOnAndRefusalIsTold() {
        app.grantPermissions(*location, *bluetooth)
        shadowOf(host.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        host.goToConnectFootStep()
        // There is no idle() before this read: with permissions already granted, the enable
        // request is expected to start inside goToConnectFootStep() itself.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        assertEquals(3007, request.requestCode)
        // A cancelled enable request must end in the please-open-Bluetooth toast.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(host.getString(R.string.base_please_open_bluetooth_to_use_ble_function), ShadowToast.getTextOfLatestToast())
    }
}
