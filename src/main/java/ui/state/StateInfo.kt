/*
 * Describes a UI state: its layout, hint and clickable view ids, each defaulting to -1.
 */
package ui.state

data class StateInfo
    constructor(
        val state: Int = -1,
        var layoutId: Int = -1,
        var hintId: Int = -1,
        var hintText: String? = null,
        val clickViewIds: List<Int> = emptyList(),
    )
