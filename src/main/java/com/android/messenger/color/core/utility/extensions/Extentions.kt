/*
 * Small standalone Android helpers for fragments, contexts, activities and video views: short
 * toasts, a time-seeded numeric id, permission and connectivity checks, opening wireless settings,
 * muted looping video and system bar styling. No function shares state with another, so they can
 * be called in any order.
 */
package com.android.messenger.color.core.utility.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import android.widget.VideoView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

import kotlin.math.absoluteValue
import kotlin.random.Random

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun Fragment.showToast(msg: String) {
  Toast.makeText(
      context,
      msg,
      Toast.LENGTH_SHORT,
    )
    .show()
}

fun Fragment.showToast(@StringRes resId: Int) {
  Toast.makeText(
      context,
      resId,
      Toast.LENGTH_SHORT,
    )
    .show()
}

fun Context.showToast(@StringRes resId: Int) {
  Toast.makeText(
      this,
      resId,
      Toast.LENGTH_SHORT,
    )
    .show()
}

fun Context.showToast(msg: String) {
  Toast.makeText(
      this,
      msg,
      Toast.LENGTH_SHORT,
    )
    .show()
}

// Seeds a generator with the current UTC time and keeps the last [count] digits
fun generateRandomId(count: Int = 9):Long{
  // The absolute value of an Int has at most ten digits, so a count above ten keeps the whole
  // number. Two calls in the same millisecond get the same seed and return the same id.
  return Random(DateTime.now(DateTimeZone.UTC).millis).nextInt().absoluteValue.toString().takeLast(count).toLong()
}

fun Context.hadCalendarPermission():Boolean {
  // This only reads the current grant state and never asks the user for the permission.
  return checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
}

fun Context.hadStoragePermission():Boolean {
  return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

@SuppressLint("MissingPermission")
fun Context.isCheckNetwork(): Boolean {
  // If getSystemService returns null, the device is reported as offline.
  val connectivityManager = ContextCompat.getSystemService(this,ConnectivityManager::class.java)
  var isConnected = false
  if (connectivityManager != null) {
    isConnected = connectivityManager.isCurrentlyConnected
  }
  return isConnected
}

private val ConnectivityManager.isCurrentlyConnected: Boolean
  /**
   * This is true only when an active network exists and its capabilities include internet. A
   * missing network or missing capabilities gives false, and the internet capability does not mean
   * the connection has been validated.
   */
  @SuppressLint("MissingPermission")
  get() = activeNetwork
    ?.let { getNetworkCapabilities(it) }
    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false


fun Context.openNetwork() {
  try {
    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
    // A non-Activity context cannot start an activity without NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
  } catch (ex: Exception) {
    // No settings screen to open; ignored
  }
}

fun VideoView.setVideoView(urlVideo: String?) {
  setVideoURI(Uri.parse(urlVideo))
  // Loop the video without sound
  setOnPreparedListener { mp ->
    mp.isLooping = true
    mp.setVolume(0f,0f)
  }
  // VideoView may be started before preparation ends; playback then begins once the player is
  // prepared and the listener has run.
  start()
}

@Suppress("DEPRECATION")
fun Activity.updateNavigationBarAppearanceColor(isLight: Boolean) {
  // Passing true asks for dark navigation bar icons that suit a light background. With a null
  // window, nothing happens.
  window?.let { window ->
      WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = isLight
  }
}

@Suppress("DEPRECATION")
fun Activity.updateNavigationBarColor(color: Int) {
  // The color is set directly on the window, and a null window skips it.
  window?.let { window ->
      window.navigationBarColor = color
  }
}

@Suppress("DEPRECATION")
fun Activity.updateStatusBarAppearanceColor(isLight: Boolean) {
  // Passing true gives dark status bar icons for a light background.
  window?.let { window ->
      WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
  }
}

@Suppress("DEPRECATION")
fun Activity.updateStatusBarColor(color: Int) {
  window?.let { window ->
      window.statusBarColor = color
  }
}
