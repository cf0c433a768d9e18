/*
 * Searches a board for one hint step, trying strategies from easiest to hardest. It returns the
 * first that applies as a HintStepData holding a strategy name, a message, a weight and either a
 * placed digit or candidate eliminations keyed by digit. An instance indexes its board once, into
 * a flat cell list and 27 houses, which every strategy reads candidates through. findNextStep is
 * the entry point: it searches a copy whose candidates are narrowed to the player's marks, then
 * maps the step's cells back onto the original board.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.TreeMap
import kotlin.coroutines.startCoroutine

/**
 * Finds the easiest next step on a board from its cells' candidates: singles, then naked and hidden
 * subsets of 2 to 7 cells, then X-chains on one candidate, then XY-chains of bi-value cells.
 * The steps name the cells of the board it was made for; it changes nothing itself.
 */
class NextStepFinder(private val board: SudokuBoard) {
    /**
     * Cells come row by row, so each firstOrNull or filter scan meets the topmost, leftmost cell
     * first.
     */
    private val cells: List<Cell> = board.cells.flatMap { it.asList() }

    // rows A-I, columns 1-9, boxes 1-9
    private val houses: List<List<Cell>> = (0 until 27).map { house ->
        (0 until 9).map { i ->
            when (house / 9) {
                // Houses 0-8 are rows, 9-17 columns and 18-26 boxes. Box b, where b is house minus
                // 18, starts at row b/3*3 and column b%3*3, and i walks it row-wise. So house 22
                // is box 4, covering rows 3-5 and columns 3-5.
                0 -> board.cells[house][i]
                1 -> board.cells[i][house - 9]
                else -> board.cells[(house - 18) / 3 * 3 + i / 3][(house - 18) % 3 * 3 + i % 3]
            }
        }
    }

    fun nextStep(): HintStepData {
        // A board with no cell holding 0 counts as solved; the strategies run only while some cell
        // is empty.
        if (cells.none { it.value == 0 }) {
            return HintStepData(HintStatus.PUZZLE_SOLVED, "", "The puzzle is solved.", 0,
                LinkedHashMap(), LinkedHashMap())
        }
        // The elvis chain stops at the first strategy that returns a step, so an easier strategy
        // always wins when several apply.
        return nakedSingle() ?: hiddenSingle() ?: subsets() ?: xChain() ?: xyChain()
            ?: HintStepData(HintStatus.NO_STEP_FOUND, "", "No strategy finds a next step.", 0,
                LinkedHashMap(), LinkedHashMap())
    }

    private fun nakedSingle(): HintStepData? {
        // The first empty cell, in row order, whose candidate mask has a single bit.
        val cell = cells.firstOrNull { it.value == 0 && Integer.bitCount(it.candidates.mask) == 1 }
            ?: return null
        val digit = digits(cell.candidates.mask)[0]
        return placed("Naked Single", 1, "[${cell.name}] can only hold $digit.", digit, cell)
    }

    private fun hiddenSingle(): HintStepData? {
        for (house in houses.indices) {
            for (digit in 1..9) {
                // Houses are tried rows first, then columns, then boxes, with digits 1 to 9 inside
                // each. A digit held by no cell fails the size test just as one held by several
                // does.
                val holders = houses[house].filter { it.candidates.contains(digit) }
                if (holders.size == 1) {
                    return placed("Hidden Single", 2,
                        "In ${houseName(house)}, $digit fits only [${holders[0].name}].", digit, holders[0])
                }
            }
        }
        return null
    }

    private fun placed(strategy: String, weight: Int, why: String, digit: Int, cell: Cell): HintStepData {
        val values = LinkedHashMap<Int, List<Cell>>()
        values[digit] = listOf(cell)
        // Weights rise with the search order: singles 1 and 2, naked subsets 2*size, hidden
        // subsets 2*size+1, X-Chain 16, XY-Chain 18.
        return HintStepData(HintStatus.STEP_FOUND, strategy, "$strategy: $why", weight, values, LinkedHashMap())
    }

    // naked before hidden at each size, smaller sizes first
    private fun subsets(): HintStepData? {
        for (size in 2..7) {
            for (house in houses.indices) {
                nakedSubset(house, size)?.let { return it }
            }
            for (house in houses.indices) {
                hiddenSubset(house, size)?.let { return it }
            }
        }
        return null
    }

    private fun nakedSubset(house: Int, size: Int): HintStepData? {
        val pool = houses[house].filter { it.value == 0 }
        // A house without an empty cell outside the subset has nothing to eliminate, so it is
        // skipped.
        if (pool.size <= size) return null
        for (combination in combinations(pool, size)) {
            val subset = combination.map { it as Cell }
            val mask = subset.fold(0) { acc, cell -> acc or cell.candidates.mask }
            // n cells whose candidates together span exactly n digits must hold those digits
            // between them. For example, {3,7} and {3,7} have a union with 2 bits, which makes a
            // pair.
            if (Integer.bitCount(mask) != size) continue
            val removed = TreeMap<Int, MutableList<Cell>>()
            for (digit in digits(mask)) {
                // Empty cells outside the subset that still hold the digit lose it.
                val others = pool.filter { it !in subset && it.candidates.contains(digit) }
                if (others.isNotEmpty()) removed[digit] = others.toMutableList()
            }
            // A subset that removes nothing is no step, so the next combination is tried.
            if (removed.isEmpty()) continue
            val name = "Naked " + SUBSET_NAMES[size - 2]
            return eliminated(name, 2 * size, "$name in ${houseName(house)}: ${names(subset)} hold only " +
                digits(mask).joinToString(", ") + ", so the other cells there lose them.", removed)
        }
        return null
    }

    private fun hiddenSubset(house: Int, size: Int): HintStepData? {
        val pool = houses[house].filter { it.value == 0 }
        val held = (1..9).filter { digit -> pool.any { it.candidates.contains(digit) } }
        // With no more open digits than size, every digit would be in the subset and no cell could
        // lose anything.
        if (held.size <= size) return null
        for (combination in combinations(held, size)) {
            // The chosen digits become a mask with bit d-1 for digit d, so [2, 5] gives 0b10010.
            val mask = combination.fold(0) { acc, digit -> acc or (1 shl ((digit as Int) - 1)) }
            val holders = pool.filter { it.candidates.mask and mask != 0 }
            // Exactly size cells hold any chosen digit, so those digits must fill those cells.
            if (holders.size != size) continue
            val removed = TreeMap<Int, MutableList<Cell>>()
            for (cell in holders) {
                // mask.inv() keeps each holder's candidates outside the chosen digits; these are
                // the eliminations.
                for (digit in digits(cell.candidates.mask and mask.inv())) {
                    removed.getOrPut(digit) { ArrayList() }.add(cell)
                }
            }
            if (removed.isEmpty()) continue
            val name = "Hidden " + SUBSET_NAMES[size - 2]
            return eliminated(name, 2 * size + 1, "$name in ${houseName(house)}: " +
                combination.joinToString(", ") + " fit only ${names(holders)}, so those cells lose " +
                "their other candidates.", removed)
        }
        return null
    }

    /**
     * A chain on one candidate alternating strong links (the only two cells of a house holding it)
     * and weak ones (cells seeing each other), starting and ending with a strong link: one end holds
     * the candidate, so cells seeing both ends lose it. Shorter chains are tried first.
     */
    private fun xChain(): HintStepData? {
        for (digit in 1..9) {
            // Maps each cell holding the digit to its strong links: the other cell of every house
            // where exactly two cells hold it.
            val seeds = LinkedHashMap<Cell, ChainSeed>()
            for (cell in cells.filter { it.candidates.contains(digit) }) {
                val seed = ChainSeed(SeedCell(cell, digit))
                for (house in houses.filter { cell in it }) {
                    val holders = house.filter { it.candidates.contains(digit) }
                    if (holders.size == 2) seed.links.add(holders.first { it != cell })
                }
                seeds[cell] = seed
            }
            // Cell counts are even because a chain begins and ends with a strong link; 4 cells
            // give strong, weak, strong. All lengths are tried for one digit before the next digit
            // starts.
            for (length in 4..MAX_CHAIN step 2) {
                for (seed in seeds.values) {
                    // A cell with no strong link cannot start a chain.
                    if (seed.links.isEmpty()) continue
                    val chain = ChainData(seed.seedCell.candidate, seed.seedCell.cell)
                    extendXChain(chain, seeds, length)?.let { return it }
                }
            }
        }
        return null
    }

    private fun extendXChain(chain: ChainData, seeds: Map<Cell, ChainSeed>, length: Int): HintStepData? {
        val last = chain.lastCell
        // links from even positions are strong; a weak link must lead to a cell with a strong one
        val next = if (chain.lastIndex() % 2 == 0) {
            chain.filterCandidates(seeds.getValue(last).links, true)
        } else {
            chain.filterCandidates(peers(last), true).filter { seeds.getValue(it as Cell).links.isNotEmpty() }
        }
        // Backtracks: each cell is appended, then either checked at full length or extended, and
        // then removed before the next cell is tried, so a null return leaves the chain as it was.
        for (item in next) {
            val cell = item as Cell
            chain.chain.add(cell)
            // At full length, common peers of the first and last cell that pass the filter lose
            // the digit.
            if (chain.chain.size == length) {
                val targets = chain.filterCandidates(commonPeers(chain.firstCell, cell), false)
                if (targets.isNotEmpty()) {
                    val removed = TreeMap<Int, MutableList<Cell>>()
                    removed[chain.chainCandidateValue] = targets.map { it as Cell }.toMutableList()
                    return eliminated("X-Chain", 16, "X-Chain ${ChainData.describe(chain, true)}\n" +
                        chain.buildLabel(false) + "\nOne end holds ${chain.chainCandidateValue}, so it is removed from " +
                        names(removed.getValue(chain.chainCandidateValue)) + ".", removed)
                }
            } else {
                // A deeper success returns at once without undoing the append; its step was
                // already built from the chain.
                extendXChain(chain, seeds, length)?.let { return it }
            }
            chain.chain.removeAt(chain.chain.size - 1)
        }
        return null
    }

    /**
     * A chain of bi-value cells, each sharing with the next the digit it would not hold if the one
     * before held its other digit; it starts and ends on z, so cells seeing both ends lose z.
     */
    private fun xyChain(): HintStepData? {
        // Only empty cells with exactly two candidates can be links.
        val pairs = cells.filter { it.value == 0 && Integer.bitCount(it.candidates.mask) == 2 }
        // Lengths start at 3 cells and grow by one, so the shortest chain wins; each start cell is
        // tried with both of its digits as z.
        for (length in 3..MAX_CHAIN) {
            for (start in pairs) {
                for (z in digits(start.candidates.mask)) {
                    extendXyChain(XyChainData(z, start), pairs, length)?.let { return it }
                }
            }
        }
        return null
    }

    private fun extendXyChain(chain: XyChainData, pairs: List<Cell>, length: Int): HintStepData? {
        val last = chain.chainCells[chain.lastIndex] as Cell
        val link = chain.chainValues[chain.lastIndex] as Int
        // Next cells are the bi-value cells that see the last cell, narrowed by filterCandidates
        // on the linking digit.
        for (item in chain.filterCandidates(link, pairs.filter { sees(it, last) })) {
            val cell = item as Cell
            chain.addCell(link, cell)
            if (chain.chainCells.size == length) {
                // A full-length chain whose end value is not z is dropped, and the next cell is
                // tried.
                if (chain.chainValues[chain.lastIndex] == chain.candidateZ) {
                    val targets = chain.filterCandidates(chain.candidateZ, commonPeers(chain.startCell, cell))
                    if (targets.isNotEmpty()) {
                        val removed = TreeMap<Int, MutableList<Cell>>()
                        removed[chain.candidateZ] = targets.map { it as Cell }.toMutableList()
                        return eliminated("XY-Chain", 18, "XY-Chain ${XyChainData.describeChain(chain, true)}\n" +
                            chain.formatCellNames(false) + " " + chain.formatValuePairs(false) +
                            "\nOne end holds ${chain.candidateZ}, so it is removed from ${names(removed.getValue(chain.candidateZ))}.",
                            removed)
                    }
                }
            } else if (chain.chainValues[chain.lastIndex] != chain.candidateZ) {
                // Extension stops once the end value becomes z before full length, so only chains
                // that reach z exactly at their end are checked.
                extendXyChain(chain, pairs, length)?.let { return it }
            }
            // takes the cell back off the parallel lists
            chain.chainCells.removeAt(chain.lastIndex)
            chain.chainIndices.removeAt(chain.lastIndex)
            chain.chainValues.removeAt(chain.lastIndex)
            chain.lastIndex--
        }
        return null
    }

    private fun eliminated(strategy: String, weight: Int, message: String,
                           removed: TreeMap<Int, MutableList<Cell>>): HintStepData =
        HintStepData(HintStatus.STEP_FOUND, strategy, message, weight, LinkedHashMap(), LinkedHashMap(removed))

    /**
     * A cell does not see itself, so commonPeers never lists either chain end. Two cells share a
     * box when row/3 and column/3 both match: (4,7) and (5,6) both give 1 and 2.
     */
    private fun sees(a: Cell, b: Cell): Boolean = a != b &&
        (a.row == b.row || a.column == b.column || (a.row / 3 == b.row / 3 && a.column / 3 == b.column / 3))

    private fun peers(cell: Cell): List<Cell> = cells.filter { sees(it, cell) }

    private fun commonPeers(a: Cell, b: Cell): List<Cell> = cells.filter { sees(it, a) && sees(it, b) }

    private fun houseName(house: Int): String = when (house / 9) {
        // Row letters start at A for house 0; columns and boxes count from 1, so house 9 is column
        // 1 and house 26 is box 9.
        0 -> "row " + ('A' + house)
        1 -> "column " + (house - 8)
        else -> "box " + (house - 17)
    }

    companion object {
        /**
         * Indexed by size - 2, so size 2 is Pair and size 7 is Septuple.
         */
        private val SUBSET_NAMES = arrayOf("Pair", "Triple", "Quad", "Quintuple", "Sextuple", "Septuple")
        // longer chains are rare and would make the search slow
        private const val MAX_CHAIN = 8

        /**
         * The next step for the board in play. Where the player has marked a cell, its candidates are
         * narrowed to the marks, so eliminations a step applied to the marks stay applied.
         */
        @JvmStatic
        fun findNextStep(board: SudokuBoard): HintStepData {
            // Candidates are narrowed on work, the result of copy(), and the step's cells are
            // mapped back to board at the end.
            val work = board.copy()
            for (cell in work.cells.flatMap { it.asList() }) {
                if (!cell.primaryMarks.isEmpty) {
                    // The AND keeps only candidates the player also marked: candidates {1,4,7}
                    // with marks {4,7,9} become {4,7}. A cell with no marks keeps all of its
                    // candidates.
                    cell.candidates = CandidateSet(cell.candidates.mask and cell.primaryMarks.mask)
                }
            }
            val step = NextStepFinder(work).nextStep()
            // Status, strategy, message and weight pass through unchanged; only the cell lists are
            // remapped.
            return HintStepData(step.status, step.strategy, step.message, step.weight,
                onBoard(step.valueChanges, board), onBoard(step.candidateChanges, board))
        }

        private fun onBoard(changes: Map<Int, List<Cell>>, board: SudokuBoard): LinkedHashMap<Int, List<Cell>> {
            val result = LinkedHashMap<Int, List<Cell>>()
            for ((digit, cells) in changes) {
                // Cells are looked up by row and column, so the step points at board's own cells
                // rather than work's.
                result[digit] = cells.map { board.cells[it.row][it.column] }
            }
            return result
        }

        /**
         * Bit d-1 stands for digit d, so mask 0b101 gives [1, 3] in ascending order.
         */
        private fun digits(mask: Int): List<Int> = (1..9).filter { mask and (1 shl (it - 1)) != 0 }

        /**
         * Wraps each name in brackets and joins them with no separator.
         */
        private fun names(cells: List<Cell>): String = cells.joinToString("") { "[${it.name}]" }

        // the combinations never suspend, so the coroutine runs to its end right here
        private fun combinations(pool: List<Any>, size: Int): List<List<Any>> {
            val found = ArrayList<List<Any>>()
            // The callback handed to emitAll adds each combination to found.
            val run: suspend () -> kotlin.Unit = {
                PoolCombinationsCoroutine(pool, size).emitAll { found.add(it) }
            }
            // The completion rethrows any failure; because nothing suspends, the failure
            // propagates out of startCoroutine into this call.
            run.startCoroutine(kotlin.coroutines.Continuation(kotlin.coroutines.EmptyCoroutineContext) {
                it.getOrThrow()
            })
            return found
        }
    }
}
