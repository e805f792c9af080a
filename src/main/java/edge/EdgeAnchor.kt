/*
 * Adds thin, empty marker views along the top edge and the end edge of a FrameLayout or
 * RelativeLayout container, and slides them just outside or inside that edge. Each attach call
 * looks up its view by tag in the container and creates, sizes and aligns it only when none is
 * found. It then sets the edge margin from the closed flag and returns the view. Sizes come from
 * Anchor.thickness() and Anchor.topHeight(), while the tag and the end flag come from the
 * AnchorBase constructor.
 */
package edge

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import metrics.Anchor

/**
 * Cria e posiciona as vistas de âncora do topo e do fim
 * dentro de um FrameLayout ou de um RelativeLayout.
 */
class EdgeAnchor : AnchorBase {
    /**
     * Set to 0 when built over a FrameLayout and 1 over a RelativeLayout. The attach methods treat
     * any value other than 0 as RelativeLayout.
     */
    val layoutType: Int
    val container: ViewGroup

    constructor(frameLayout: FrameLayout, tag: AnchorTag, end: Boolean) : super(tag, end) {
        layoutType = 0
        container = frameLayout
    }

    constructor(relativeLayout: RelativeLayout, tag: AnchorTag, end: Boolean) : super(tag, end) {
        layoutType = 1
        container = relativeLayout
    }

    /**
     * When end is true, the anchor is a full-height strip Anchor.thickness() wide on the right
     * edge. Otherwise it is a full-width strip of that height on the bottom edge. Size and
     * alignment are fixed only when the view is first created, so repeated calls reuse one view
     * and change just its margin.
     */
    fun attachEnd(context: Context, closed: Boolean): View {
        val isHorizontal = end
        val width = if (isHorizontal) Anchor.thickness() else ViewGroup.LayoutParams.MATCH_PARENT
        val height = if (isHorizontal) ViewGroup.LayoutParams.MATCH_PARENT else Anchor.thickness()
        return when (layoutType) {
            0 -> {
                val gravity = if (isHorizontal) Gravity.RIGHT else Gravity.BOTTOM
                var anchorView = container.findViewWithTag<View>(tag.end())
                if (anchorView == null) {
                    anchorView = View(context)
                    val lp = FrameLayout.LayoutParams(width, height)
                    lp.gravity = gravity
                    anchorView.layoutParams = lp
                    anchorView.tag = tag.end()
                    container.addView(anchorView)
                }
                // The cast holds for views added here, because they are given params of the
                // container's own type.
                val lp = anchorView.layoutParams as FrameLayout.LayoutParams
                // When closed, the margin is minus the strip's thickness, which moves the strip
                // wholly past the edge. With a thickness of 24 px, rightMargin becomes -24.
                // Reassigning the params below makes the view lay out again.
                if (isHorizontal) lp.rightMargin = if (closed) -Anchor.thickness() else 0
                else lp.bottomMargin = if (closed) -Anchor.thickness() else 0
                anchorView.layoutParams = lp
                anchorView
            }
            else -> {
                val rule = if (isHorizontal) RelativeLayout.ALIGN_PARENT_RIGHT else RelativeLayout.ALIGN_PARENT_BOTTOM
                var anchorView = container.findViewWithTag<View>(tag.end())
                if (anchorView == null) {
                    anchorView = View(context)
                    val lp = RelativeLayout.LayoutParams(width, height)
                    lp.addRule(rule)
                    anchorView.layoutParams = lp
                    anchorView.tag = tag.end()
                    container.addView(anchorView)
                }
                val lp = anchorView.layoutParams as RelativeLayout.LayoutParams
                if (isHorizontal) lp.rightMargin = if (closed) -Anchor.thickness() else 0
                else lp.bottomMargin = if (closed) -Anchor.thickness() else 0
                anchorView.layoutParams = lp
                anchorView
            }
        }
    }

    /**
     * Follows the same find-or-create steps as attachEnd, but always builds a full-width strip
     * Anchor.topHeight() tall, pinned to the top edge.
     */
    fun attachTop(context: Context, closed: Boolean): View {
        return when (layoutType) {
            0 -> {
                var anchorView = container.findViewWithTag<View>(tag.top())
                if (anchorView == null) {
                    anchorView = View(context)
                    val lp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Anchor.topHeight()
                    )
                    lp.gravity = Gravity.TOP
                    anchorView.layoutParams = lp
                    anchorView.tag = tag.top()
                    container.addView(anchorView)
                }
                val lp = anchorView.layoutParams as FrameLayout.LayoutParams
                // A closed top anchor is shifted up by its own height, so it sits just above the
                // container. For example, a height of 48 gives a topMargin of -48.
                lp.topMargin = if (closed) -Anchor.topHeight() else 0
                anchorView.layoutParams = lp
                anchorView
            }
            else -> {
                var anchorView = container.findViewWithTag<View>(tag.top())
                if (anchorView == null) {
                    anchorView = View(context)
                    val lp = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Anchor.topHeight()
                    )
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    anchorView.layoutParams = lp
                    anchorView.tag = tag.top()
                    container.addView(anchorView)
                }
                val lp = anchorView.layoutParams as RelativeLayout.LayoutParams
                lp.topMargin = if (closed) -Anchor.topHeight() else 0
                anchorView.layoutParams = lp
                anchorView
            }
        }
    }
}
