package edge

/** Names the top and end anchor views of one owner, so that repeated attaches find them again. */
class AnchorTag(val name: String) {
    /**
     * For name "nav", top() gives "nav.top" and end() gives "nav.end".
     */
    fun top(): String = "$name.top"

    fun end(): String = "$name.end"
}
