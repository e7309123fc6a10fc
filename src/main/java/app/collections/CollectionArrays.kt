package app.collections

object CollectionArrays {
    /**
     * Zero-length, so one shared instance can be returned to every caller without risk of
     * mutation.
     */
    private val EMPTY: Array<Any?> = arrayOf<Any?>()

    /**
     * Implementation of java.util.Collection.toArray().
     *
     * Copies the collection elements into a new array whose length is the number of
     * elements returned by the iterator.
     */
    @JvmStatic
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY
        val iterator = collection.iterator()
        // Size and iteration can disagree when the collection changes concurrently, so the
        // iterator is the authority for the element count.
        if (!iterator.hasNext()) return EMPTY
        var result = arrayOfNulls<Any>(size)
        var index = 0
        while (true) {
            index++
            result[index - 1] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) return result
                // Grows by about half: index 10 gives (31 ushr 1) = 15. On Int overflow the check
                // fails and the length caps at Int.MAX_VALUE - 2, or throws once already there.
                val newLength = ((index * 3 + 1) ushr 1).takeIf { it > index }
                    ?: if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                result = result.copyOf(newLength)
            } else if (!iterator.hasNext()) {
                // Fewer elements arrived than size reported, so trim to the count actually read.
                return result.copyOf(index)
            }
        }
    }

    /**
     * Implementation of java.util.Collection.toArray(T[]).
     *
     * Fills in the specified array with the collection elements if it is large enough,
     * otherwise a new array of the same component type is used. Uses null as a terminator
     * if the specified array is longer than needed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toObjectArrayInto(collection: Collection<*>, resultIn: Array<Any?>): Array<Any?> {
        val size = collection.size
        // With nothing to copy, a null at index 0 marks the end for the caller.
        if (size == 0) return resultIn.apply { if (isNotEmpty()) this[0] = null }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return resultIn.apply { if (isNotEmpty()) this[0] = null }
        val componentType = resultIn.javaClass.componentType
        // Reflection keeps the caller's component type when a larger array is needed.
        var result = if (size <= resultIn.size) resultIn else (java.lang.reflect.Array.newInstance(componentType, size) as Array<Any?>)
        var index = 0
        while (true) {
            index++
            result[index - 1] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) return result
                val newLength = ((index * 3 + 1) ushr 1).takeIf { it > index }
                    ?: if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                result = result.copyOf(newLength)
            } else if (!iterator.hasNext()) {
                // shrink array
                if (result === resultIn) resultIn[index] = null
                // The caller's own array is returned when it was big enough; otherwise a copy
                // trimmed to the elements read.
                return if (result !== resultIn) result.copyOf(index) else resultIn
            }
        }
    }
}
