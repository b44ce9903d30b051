/*
 * Single shared object whose one method returns the result of two chained calls on the model
 * class.
 */
package app.lifecycle2

import androidx.lifecycle.b1_2
import androidx.lifecycle.d1_2
import androidx.work.e0_2
import nj.l_2

object ViewModelFactory : d1_2 {

    override fun a(modelClass: fi.c_2, extras: y1.c_2): b1_2 =
        e0_2.e(l_2.t(modelClass))
}
