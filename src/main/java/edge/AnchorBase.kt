package edge

/** Base of the edge anchors: the tags of the views they create and which edge "end" means. */
open class AnchorBase(val tag: AnchorTag, val end: Boolean)
