/*
 * Keeps header fields in one flat list alternating name then value, so pair k sits at indices 2k
 * and 2k+1. Every adder ends in addUnsafe; get and removeAll match names ignoring case, and build
 * copies the list into an array for HeaderPairs.
 */
package app.http

import com.google.android.gms.internal.ads.el

class Headers {

    val namesAndValues = ArrayList<String>(20)

    fun add(name: String, value: String) {
        name.let { el.n(it) }
        value.let { el.o(it, name) }
        addUnsafe(name, value)
    }

    fun addLenient(line: String) {
        // Starting the search at index 1 keeps a leading colon out of the split: ":a:b" yields
        // name ":a" and value "b"; the line must not be empty, since line[0] is read when no colon
        // is found.
        val index   = line.indexOf(':', 1)
        val string1 : String
        val string2 : String

        if(index != -1) {
            string1 = line.substring(0, index)
            string2 = line.substring(index +1)

            addUnsafe(string1, string2)
            return
        }

        if(line[0] == ':') {
            string2 = line.substring(1)
            addUnsafe("", string2)
            return
        }

        addUnsafe("", line)
    }

    fun addUnsafe(name: String, value: String) {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    fun build() : HeaderPairs {
        val array = namesAndValues.toTypedArray()
        return HeaderPairs(array)
    }

    fun get(name: String) : String? {
        // Walks the pairs newest first, so a repeated name returns its last added value.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if(name.equals(namesAndValues[i], true))
                return namesAndValues[i+1]
        }
        return null
    }

    fun removeAll(name: String) {

        var i = 0

        while(i < namesAndValues.size) {

            if(name.equals(namesAndValues[i], true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i) // since we remove the size is shrunk by two
                // Offsets the += 2 below so the pair that shifted into index i is checked too.
                i -= 2
            }

            i += 2
        }

    }

}
