/*
 * Describes how ads are placed among list items: every N items, one per page, or at given
 * positions, with each variant reporting a numeric type code.
 */
package com.telriro.premiumhelper.ui.phadsadapter

sealed class AdMode {
    abstract val type: Int

    data class INTERVAL(val interval: Int) : AdMode() {
        override val type: Int
            get() = TYPE_INTERVAL
    }

    data class ONE_AD_PER_PAGE(val enabled: Boolean = true) : AdMode() {
        override val type: Int
            get() = TYPE_ONE_AD_PER_PAGE
    }

    data class FIXED_POSITIONS(val listOfAdPositions: Set<Int>) : AdMode() {
        override val type: Int
            get() = TYPE_FIXED_POSITIONS
    }

    /**
     * Codes are distinct and follow the order in which the variants are declared.
     */
    companion object {
        val TYPE_INTERVAL = 0
        val TYPE_ONE_AD_PER_PAGE = 1
        val TYPE_FIXED_POSITIONS = 2
    }
}
