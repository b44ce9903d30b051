/*
 * Holds a java.util.regex Matcher together with its match input text.
 */
package app.regex

import java.util.regex.Matcher

class MatchState(val matcher: Matcher, val matchInput: CharSequence)
