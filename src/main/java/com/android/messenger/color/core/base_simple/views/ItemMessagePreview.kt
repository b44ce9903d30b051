/*
 * A ConstraintLayout showing a conversation-list preview row: it inflates item_message_preview and
 * checks that its seven required children exist. Their references are kept in binding. XML
 * attributes set the pin icon, draft label, name, content, time, avatar and read styling once, at
 * construction. setTextColor and setTextColorColorList recolor the texts afterwards. The content
 * gets the full color, while the name and time views get it at 80% alpha.
 */
package com.android.messenger.color.core.base_simple.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.toAlpha
import androidx.viewbinding.ViewBindings
import app.conversation.binding.MultiLayoutBinding
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleableRes
import settings.LanguageSettings

class ItemMessagePreview(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

	private val binding: MultiLayoutBinding

	init {
		val view = LayoutInflater.from(context).inflate(LayoutRes.item_message_preview, this, false)
		addView(view)
		fun missingView(id: Int): Nothing =
			throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		// Each child is looked up by id and cast; a missing one throws NullPointerException naming
		// the resource, and a wrong type throws ClassCastException.
		val contentView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.content) as MyTextView?
			?: missingView(ResourceIds.content)
		val draftView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.draft) as MyTextView?
			?: missingView(ResourceIds.draft)
		val pinIconView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.ic_pin) as AppCompatImageView?
			?: missingView(ResourceIds.ic_pin)
		val iconView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.im) as ImageView?
			?: missingView(ResourceIds.im)
		val primaryView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.name) as MyTextView?
			?: missingView(ResourceIds.name)
		val secondaryView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.time) as MyTextView?
			?: missingView(ResourceIds.time)
		val rootView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.view)
			?: missingView(ResourceIds.view)
		binding = MultiLayoutBinding(
			view as ConstraintLayout,
			contentView,
			draftView,
			pinIconView,
			iconView,
			primaryView,
			secondaryView,
			rootView,
		)
		// With null attrs no styling runs, so pin, draft and read state stay as in the layout.
		attrs?.let {
			val a = context.obtainStyledAttributes(it, StyleableRes.ItemMessagePreview, 0, 0)
			val pin = a.getBoolean(StyleableRes.ItemMessagePreview_pin, false)
			pinIconView.beVisibleIf(pin)
			// getString yields null for an unset attribute, so an unset name, content or time
			// clears the inflated text.
			primaryView.text = a.getString(StyleableRes.ItemMessagePreview_name)
			contentView.text = a.getString(StyleableRes.ItemMessagePreview_contentPreview)
			secondaryView.text = a.getString(StyleableRes.ItemMessagePreview_time)
			// Falls back to ic_avatar_1 when the icon attribute is unset.
			iconView.setImageResource(a.getResourceId(StyleableRes.ItemMessagePreview_icon, DrawableIds.ic_avatar_1))
			val isDart = a.getBoolean(StyleableRes.ItemMessagePreview_isDart, false)
			draftView.beVisibleIf(isDart)
			val isRead = a.getBoolean(StyleableRes.ItemMessagePreview_read, false)
			// A read row gets the LanguageSettings text color on name and content plus weight 700;
			// otherwise only the weight changes, to 500, and colors stay as inflated.
			if (isRead) {
				primaryView.setTextColor(LanguageSettings.getTextColor(resources))
				contentView.setTextColor(LanguageSettings.getTextColor(resources))
				primaryView.setFontWeight(700)
				contentView.setFontWeight(700)
			} else {
				primaryView.setFontWeight(500)
				contentView.setFontWeight(500)
			}
			// Recycled only after every attribute has been read.
			a.recycle()
		}
	}

	/**
	 * Content gets color as given, name and time get color.toAlpha(0.8f); this overrides any color
	 * set by the read styling.
	 */
	fun setTextColor(color: Int) {
		(binding.content as MyTextView).setTextColor(color)
		(binding.primaryView as MyTextView).setTextColor(color.toAlpha(0.8f))
		(binding.secondaryView as MyTextView).setTextColor(color.toAlpha(0.8f))
	}

	/**
	 * Same split as setTextColor, wrapped in ColorStateList.valueOf so every view state shows the
	 * one color.
	 */
	fun setTextColorColorList(color: Int) {
		(binding.content as MyTextView).setTextColor(ColorStateList.valueOf(color))
		(binding.primaryView as MyTextView).setTextColor(ColorStateList.valueOf(color.toAlpha(0.8f)))
		(binding.secondaryView as MyTextView).setTextColor(ColorStateList.valueOf(color.toAlpha(0.8f)))
	}
}
