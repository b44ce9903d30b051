package app.reward

/**
 * Result of showing a rewarded ad: [onRewardEarned] when the user has earned the reward,
 * [onError] with a message to show when the ad could not be shown.
 */
interface RewardCallback {
    fun onRewardEarned()

    fun onError(message: String)
}
