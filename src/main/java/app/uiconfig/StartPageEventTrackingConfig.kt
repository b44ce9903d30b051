/*
 * An event screen prefix plus the event names for three buttons.
 */
package app.uiconfig

data class StartPageEventTrackingConfig(
    val eventScreenPrefix: String,
    val eventBtnStartName: String,
    val eventBtnNextName: String,
    val eventBtnFinalName: String
)
