/*
 * Holds the data for a promotional card that Gson reads from the JSON keys named in the aliased
 * SerializedName annotations. Every field has a default, so building it with no arguments gives a
 * complete card that advertises another app through a store link, icon, texts, media image, price
 * and rating.
 */
package app.data

import com.google.gson.annotations.SerializedName as b_2

data class NoAdsModel(

	@b_2("type")
	val type: Int = 2,

	@b_2("action_link")
	val actionLink: String = "https://play.google.com/store/apps/details?id=com.content.writing.assistant.ai",

	@b_2("app_package")
	val appPackage: String? = "com.content.writing.assistant.ai",

	@b_2("remove_ads_product_id")
	val removeAdsProductId: String? = null,

	@b_2("is_sub_product")
	val isSubProduct: Boolean = false,

	@b_2("images")
	val images: List<String>? = null,

	@b_2("images_with_size")
	val imagesWithSize: List<Any>? = null,

	@b_2("icon")
	val icon: String? = "https://play-lh.googleusercontent.com/A9QsKXxVpDJ7olSd2_VapKaetwhPPRMc4tnSIMc5Bu70nBj4nqwQJ5EHRgUDtTx97G8=w240-h480",

	@b_2("headline")
	val headline: String? = "AI Writer: Chatbot Assistant",

	@b_2("body")
	val body: String? = "With AI Writer: Chatbot Assistant, you can receive personalized assistance for any writing project, from emails and speeches to songs and poems.",

	@b_2("media_content")
	val mediaContent: String? = "https://play-lh.googleusercontent.com/vMiT4ryccwp2Id0nUlIZPbuJlQef5FNCvVMoU3Ay9fjPirup27M3lFBN8Cf_Ubr_QcTS=w526-h296",

	@b_2("media_content_portrait")
	val mediaContentPortrait: String? = null,

	@b_2("price")
	val price: String? = "FREE",

	@b_2("star_rating")
	val starRating: Float? = 5.0f,

	@b_2("store")
	val store: String? = null,

	@b_2("call_to_action")
	val callToAction: String? = null
)
