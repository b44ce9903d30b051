package com.android.messenger.color.features.conversation

/** The conversation list adapter (inbox and spam rows mixed with ad rows) under its other name. */
typealias ConversationsAdsAdapter = ConversationsAdapter
