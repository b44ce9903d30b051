package app.sheet

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import hh.e_2
import app.window.c_2
import vj.a_2

class SheetCallbackDispatcher(private val target: Any, private val id: Int) : e_2() {
	/**
	 * Returns false when l is set or lockMode is 3. It also returns false when lockMode is 1 and
	 * d() is true, or lockMode is 2 and d() is false.
	 */
	fun isSwipeable() = (target as SlidingPaneLayout).run {
		when {
			l -> false
			lockMode == 3 -> false
			d() && lockMode == 1 -> false
			!d() && lockMode == 2 -> false
			else -> true
		}
	}

	override fun F(i: Int) {
		when (id) {
			// F and G behave the same: for id 2 they pass i and h to r.c only while the pane is
			// swipeable, and other ids ignore them.
			2 -> if (isSwipeable()) (target as SlidingPaneLayout).run { r.c(i, h) }
			else -> {
			}
		}
	}

	override fun G(i: Int) {
		when (id) {
			2 -> if (isSwipeable()) (target as SlidingPaneLayout).run { r.c(i, h) }
			else -> {
			}
		}
	}

	override fun H(view: View, i: Int) {
		when (id) {
			2 -> (target as SlidingPaneLayout).run {
				for (index in 0 until childCount) {
					getChildAt(index).run {
						// Only INVISIBLE children are made visible, so GONE children stay gone.
						if (visibility == View.INVISIBLE) visibility = View.VISIBLE
					}
				}
			}
			else -> {
			}
		}
	}

	override fun I(i: Int) {
		when (id) {
			0 -> {
				if (i == 1) (target as SideSheetBehavior<*>).run {
					if (g) x(1)
				}
			}
			1 -> {
				if (i == 1) (target as BottomSheetBehavior<*>).run {
					if (K) {
						J(1)
					}
				}
			}
			else -> (target as SlidingPaneLayout).run {
				// Runs only when r.a is 0. When this.i is exactly 1.0, it calls g(h), disables
				// every entry of p and sets s to false. For any other value it enables them and
				// sets s to true. Event 32 is sent in both cases.
				if (r.a == 0) {
					val p = p

					if (this.i == 1.0f) {
						g(h)
						p.forEach { (it as e2.a_2).setEnabled(false) }
						sendAccessibilityEvent(32)
						s = false
					} else {
						p.forEach { (it as e2.a_2).setEnabled(true) }
						sendAccessibilityEvent(32)
						s = true
					}
				}
			}
		}
	}

	override fun J(view: View, i: Int, i1: Int) {
		when (id) {
			0 -> (target as SideSheetBehavior<*>).run {
				(q?.get() as View?)?.also { attachedView ->
					(attachedView.layoutParams as MarginLayoutParams?)?.also { marginLayoutParams ->
						a.v0(marginLayoutParams, view.left, view.right)
						attachedView.layoutParams = marginLayoutParams
					}
				}

				if (v.isNotEmpty()) {
					app.launch.I(
						i,
					)

					val iterator = v.iterator()
					if (iterator.hasNext()) {
						com.google.android.gms.internal.play_billing.a_2.v(iterator.next())
						throw NullPointerException()
					}
				}
			}
			1 -> (target as BottomSheetBehavior<*>).z(i1)
			else -> (target as SlidingPaneLayout).apply {
				when (h) {
					// With no h, i is reset to 0, and the layout still invalidates.
					null -> this.i = 0.0f
					else -> {
						val isRtl = c()
						val lp = h.layoutParams as c_2
						val childWidth = h.width
						// In RTL the offset is measured from the right: width 1000, i 700 and
						// child width 200 give i2 100. The start-side padding and margin are then
						// subtracted and the result divided by k, so with padding 0, margin 0 and
						// k 400, this.i becomes 0.25.
						val i2 = if (isRtl) width - i - childWidth else i
						val dim = i2 -
								((if (isRtl) paddingRight else paddingLeft) + (if (isRtl) lp.rightMargin else lp.leftMargin))

						this.i = dim.toFloat() / k

						val f = this.i

						if (m != 0) e(f)

						// the listeners' slide callback does nothing beyond this cast
						p.forEach { it as e2.a_2 }
					}
				}

				invalidate()
			}
		}
	}

	override fun K(view: View, f: Float, f1: Float) {
		when (id) {
			0 -> (target as SideSheetBehavior<*>).run {
				// The side sheet settles in state 3 or 5. When a.e0 and a.n0 do not decide and f
				// outweighs a non-zero f1, it picks 5. Otherwise it picks 3 when the view's left
				// is nearer W() than X(), and 5 when not.
				val i = when {
					a.e0(f) -> 3
					a.n0(view, f) -> if (a.h0(f, f1) || a.g0(view)) 5 else 3
					f != 0f && Math.abs(f) > Math.abs(f1) -> 5
					else -> {
						val left = view.left
						if (Math.abs(
								left - app.launch.W(),
							) < Math.abs(left - app.launch.X())
						) 3 else 5
					}
				}

				z(view, true, i)
			}
			1 -> (target as BottomSheetBehavior<*>).run {
				val i = when {
					f1 < 0f -> if (b) 3 else {
						val top = view.top
						System.currentTimeMillis()
						if (top <= E) 3 else 6
					}
					I && K(view, f1) -> when {
						Math.abs(f) < Math.abs(f1) && f1 > d -> 5
						view.top <= (D() + T) / 2 -> {
							if (b || Math.abs(view.top - D()) < Math.abs(view.top - E)) 3 else 6
						}
						else -> 5
					}
					f1 != 0f && !(Math.abs(f) > Math.abs(f1)) -> {
						val top = view.top
						if (b || Math.abs(top - E) >= Math.abs(top - G)) 4 else 6
					}
					else -> {
						val top = view.top
						when {
							b -> if (Math.abs(top - D) < Math.abs(top - G)) 3 else 4
							top < E -> if (top < Math.abs(top - G)) 3 else 6
							Math.abs(top - E) >= Math.abs(top - G) -> 4
							else -> 6
						}
					}
				}

				L(view, true, i)
			}
			else -> (target as SlidingPaneLayout).run {
				val left: Int
				val lp = view.layoutParams as c_2

				if (c()) {
					val startBound = paddingRight + lp.rightMargin
					// The pane moves by k when f points toward the end, or when f is 0 and i is
					// above 0.5. For example, LTR with padding 10, margin 0, k 300, f 0 and i 0.6
					// gives left 310.
					val childRight = if (f < 0 || f == 0f && i > 0.5f) startBound + k else startBound
					left = width - childRight - h.width
				} else {
					val startBound = paddingLeft + lp.leftMargin
					left = startBound + if (f > 0 || f == 0f && i > 0.5f) k else 0
				}

				r.s(left, view.top)
				invalidate()
			}
		}
	}

	override fun S(i: Int, view: View) = when (id) {
		0 -> (target as SideSheetBehavior<*>).run {
			h != 1 && p?.get() == view
		}
		1 -> (target as BottomSheetBehavior<*>).run {
			val i1 = L
			when {
				// Rejects the view when L is 1 or b0 is set, or when L is 3, Z equals i and V's
				// view can still scroll up. Otherwise it accepts only the view held by U.
				i1 == 1 || b0 -> false
				i1 == 3 && Z == i && (V?.get() as View?)?.canScrollVertically(
					-1,
				) == true -> false
				else -> {
					System.currentTimeMillis()
					U?.get() == view
				}
			}
		}
		else -> isSwipeable() && (view.layoutParams as c_2).b
	}

	override fun e(i: Int, view: View) = when (id) {
		0 -> (target as SideSheetBehavior<*>).run {
			a_2.o(
				i,
				app.launch.Z(),
				app.launch.Y(),
			)
		}
		1 -> view.left
		else -> (target as SlidingPaneLayout).run {
			val lp = h.layoutParams as c_2

			when {
				c() -> {
					val startBound = width - (h.width + (paddingRight + lp.rightMargin))
					val endBound = startBound - k

					// Clamps i into [startBound - k, startBound] in RTL and into [startBound,
					// startBound + k] otherwise. For example, LTR bounds 10 to 310 map i 400 to
					// 310 and i -5 to 10.
					Math.max(Math.min(i, startBound), endBound)
				}
				else -> {
					val startBound = paddingLeft + lp.leftMargin
					val endBound = k + startBound

					Math.min(Math.max(i, startBound), endBound)
				}
			}
		}
	}

	override fun f(i: Int, view: View) = when (id) {
		0 -> view.top
		1 -> a_2.o(
			i,
			(target as BottomSheetBehavior<*>).D(),
			y(),
		)
		else -> view.top
	}

	override fun x(view: View) = when (id) {
		// x returns l + o for the side sheet and k for the pane when id is 2. Other ids use the
		// base result.
		0 -> (target as SideSheetBehavior<*>).run { l + o }
		2 -> (target as SlidingPaneLayout).k
		else -> super.x(view)
	}

	override fun y() = when (id) {
		1 -> (target as BottomSheetBehavior<*>).run { if (I) T else G }
		else -> super.y()
	}
}
