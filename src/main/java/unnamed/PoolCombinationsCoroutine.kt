package unnamed

class PoolCombinationsCoroutine(
    private val pool: List<Any>,
    private val length: Int
) {
    // Emits every combination of `length` pool elements, in ascending index order.
    suspend fun emitAll(emit: suspend (List<Any>) -> kotlin.Unit) {
        // An undersized pool fails here with IllegalStateException, before the length range is
        // checked.
        check(pool.size >= length) {
            "pool size (${pool.size}) must be >= length ($length)"
        }

        require(length in 2..7) {
            "length must be 2, 3, 4, 5, 6 or 7"
        }

        suspend fun choose(
            startIndex: Int,
            level: Int,
            current: List<Any>
        ) {
            // Levels start at 1, so passing `length` means `current` already holds `length`
            // elements.
            if (level > length) {
                emit(current)
                return
            }

            // Leave room for the elements still to be picked at later levels.
            val lastIndex = pool.size - (length - level)

            // With 5 elements and length 3, level 1 tries indices 0 to 2.
            for (index in startIndex until lastIndex) {
                choose(
                    startIndex = index + 1,
                    level = level + 1,
                    current = current + pool[index]
                )
            }
        }

        choose(
            startIndex = 0,
            level = 1,
            current = emptyList()
        )
    }
}
