/*
 * Exposes regex matches in a slice of input as a lazy Sequence iterated by MatchIterator.
 */
package app.regex

import app.functions.BinaryFunction

class MatchSequence(
    val input: CharSequence,
    val start: Int,
    val end: Int,
    val nextFunc: BinaryFunction
) : Sequence<MatchResult> {
    override fun iterator(): Iterator<MatchResult> = MatchIterator(this)
}
