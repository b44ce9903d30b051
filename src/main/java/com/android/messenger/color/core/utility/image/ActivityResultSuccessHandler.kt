package com.android.messenger.color.core.utility.image

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener

/**
 * One callback serves both an activity result and a Play services Task success, so either source
 * can feed the same handler.
 */
class ActivityResultSuccessHandler(val callback: (Any?) -> Unit) :
    ActivityResultCallback<ActivityResult>, OnSuccessListener<Any> {

    override fun onActivityResult(result: ActivityResult) {
        // Activity results go through handleCropResult rather than straight to the callback.
        handleCropResult(callback, result)
    }

    /**
     * Task success values reach the callback unchanged, possibly null.
     */
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}

/**
 * Hands the cropped image's uri (as text) to [callback] when the crop screen finished with OK;
 * a cancelled or failed crop reaches the callback as null.
 */
internal fun handleCropResult(callback: (Any?) -> Unit, result: ActivityResult?) {
    val output = if (result?.resultCode == Activity.RESULT_OK) {
        result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
    } else {
        null
    }
    callback.invoke(output?.toString())
}
