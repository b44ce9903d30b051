/*
 * States of a rewarded ad: loading, limit reached, error, success and initial.
 */
package com.hk.draberex.ads.provider.reward;

public enum RewardState {
    LOADING,
    LIMIT,
    ERROR,
    SUCCESS,
    INIT
}
