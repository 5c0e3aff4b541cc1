/*
 * Lazily walks a GeneratedSequence: the first element comes from the seed provider, each later one
 * from applying nextFunction to the previous element, and a null result ends iteration.
 */
package app.sequences

import functions.BooleanProvider

class GeneratorIterator(@JvmField val sequence: GeneratedSequence) :
    Iterator<Any?> {
    @JvmField
    var nextValue: Any? = null

    // -2: not started, -1: value consumed, 0: finished, 1: value ready
    @JvmField
    var state = -2

    fun calculateNext() {
        nextValue = when (state) {
            -2 -> (sequence.seedProvider as BooleanProvider).b()
            else -> sequence.nextFunction.invoke(nextValue!!)
        }
        state = if (nextValue != null) 1 else 0
    }

    override fun next(): Any? {
        if (state < 0) {
            calculateNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        // hasNext computes at most one value ahead, so repeated calls do not advance; a ready or
        // finished state is never recomputed.
        if (state < 0) {
            calculateNext()
        }
        return state == 1
    }
}
