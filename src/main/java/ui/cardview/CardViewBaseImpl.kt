/*
 * Implements the card view delegate by keeping all card state in a CardViewDrawable that is set as
 * the host's background, with its shadow drawn by a shared painter. initialize registers that
 * painter on CardViewDrawable.sShadowPainter, and initializeCard then builds the drawable,
 * installs it and computes padding. Every getter and setter reaches the drawable through
 * getDrawable, so none of them work before initializeCard has run. Setters that change radius,
 * elevation or content padding call updatePadding, so the host's minimum size and shadow padding
 * follow the drawable.
 */
package ui.cardview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

open class CardViewBaseImpl : ui.cardview.CardViewDelegate {
    /**
     * Scratch rectangle reused by every shadow draw for the corner arc bounds, so each draw
     * overwrites it.
     */
    val bounds = RectF()

    override fun initialize() {
        CardViewDrawable.sShadowPainter.setPainter(
            object : CardViewDrawable.ShadowPainter {
                override fun draw(
                    canvas: Canvas, bounds: RectF, cornerRadius: Float, corners: Int, paint: Paint
                ) {
                    // Distances between corner centres along each axis. For example, cornerRadius
                    // 8 on bounds of 100×50 gives 100−16−1=83 horizontally and 50−16−1=33
                    // vertically; these are used below to step from one corner centre to the next.
                    val insetLeft = bounds.width() - 2 * cornerRadius - 1.0f
                    val insetTop = bounds.height() - 2 * cornerRadius - 1.0f
                    // Corners and edge strips are drawn only for radii of at least one pixel, and
                    // smaller radii fall through to the centre rectangle alone.
                    if (cornerRadius >= 1.0f) {
                        // Draw ninepatch
                        val roundedCorner = cornerRadius + 0.5f
                        val edgeShadowTop = -roundedCorner
                        // A square of half-size roundedCorner around the origin, so each 90° arc
                        // starting at 180° covers the quarter that points away from the card's
                        // interior.
                        getBoundsRect().set(
                            edgeShadowTop, edgeShadowTop, roundedCorner,
                            roundedCorner
                        )
                        // Saved so the translations and rotations below can be undone in one step
                        // before the straight edges are drawn.
                        val count = canvas.save()
                        // The origin moves to the top-left corner centre, which with the example
                        // numbers sits 8.5 in from the left and top.
                        canvas.translate(bounds.left + roundedCorner, bounds.top + roundedCorner)
                        // The values 1, 3 and 5 draw this top-left corner as a square block
                        // instead of a rounded wedge. The later checks do the same for the other
                        // corners with their own sets of values.
                        if (corners != 1 && corners != 3 && corners != 5) {
                            canvas.drawArc(getBoundsRect(), 180f, 90f, true, paint)
                        } else {
                            canvas.drawRect(
                                edgeShadowTop, edgeShadowTop, 0f, 0f, paint
                            )
                        }
                        // Stepping insetLeft along x and rotating 90° puts the origin on the
                        // top-right corner centre (left+8.5+83 = right−8.5 in the example) and
                        // turns the same arc or rect to face outward there. The values 2, 3 and 6
                        // square this corner.
                        canvas.translate(insetLeft, 0f)
                        canvas.rotate(90f)
                        if (corners != 2 && corners != 3 && corners != 6) {
                            canvas.drawArc(getBoundsRect(), 180f, 90f, true, paint)
                        } else {
                            canvas.drawRect(
                                edgeShadowTop, edgeShadowTop, 0f, 0f, paint
                            )
                        }
                        // After the previous rotation the x axis points down, so insetTop reaches
                        // the bottom-right centre. The values 2, 4 and 5 square this corner.
                        canvas.translate(insetTop, 0f)
                        canvas.rotate(90f)
                        if (corners != 2 && corners != 4 && corners != 5) {
                            canvas.drawArc(getBoundsRect(), 180f, 90f, true, paint)
                        } else {
                            canvas.drawRect(
                                edgeShadowTop, edgeShadowTop, 0f, 0f, paint
                            )
                        }
                        // Another insetLeft step, now pointing left, reaches the bottom-left
                        // centre. The values 1, 4 and 6 square this corner.
                        canvas.translate(insetLeft, 0f)
                        canvas.rotate(90f)
                        if (corners != 1 && corners != 4 && corners != 6) {
                            canvas.drawArc(getBoundsRect(), 180f, 90f, true, paint)
                        } else {
                            canvas.drawRect(
                                edgeShadowTop, edgeShadowTop, 0f, 0f, paint
                            )
                        }
                        // Restores the untransformed canvas so the top and bottom strips use plain
                        // bounds coordinates. Each strip is one corner high and reaches one pixel
                        // into the corner areas on both sides.
                        canvas.restoreToCount(count)
                        //draw top and bottom pieces
                        canvas.drawRect(
                            bounds.left + roundedCorner - 1f, bounds.top,
                            bounds.right - roundedCorner + 1f, bounds.top + roundedCorner,
                            paint
                        )
                        // The bottom strip mirrors the top one.
                        canvas.drawRect(
                            bounds.left + roundedCorner - 1f, bounds.bottom - roundedCorner,
                            bounds.right - roundedCorner + 1f, bounds.bottom, paint
                        )
                    }

                    // center
                    canvas.drawRect(
                        bounds.left, bounds.top + cornerRadius, bounds.right,
                        bounds.bottom - cornerRadius, paint
                    )
                }
            })
    }

    private fun getBoundsRect(): RectF {
        return bounds
    }

    private fun createBackground(
        cardView: CardViewHost,
        context: Context,
        backgroundColor: ColorStateList?,
        radius: Float,
        elevation: Float,
        maxElevation: Float,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ): ui.cardview.CardViewDrawable {
        return ui.cardview.CardViewDrawable(
            cardView, context.resources, backgroundColor, radius, elevation,
            maxElevation, paddingLeft, paddingTop, paddingRight, paddingBottom
        )
    }

    override fun initializeCard(
        cardView: CardViewHost,
        context: Context,
        backgroundColor: ColorStateList,
        radius: Float,
        elevation: Float,
        maxElevation: Float,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        val background = createBackground(cardView, context, backgroundColor, radius,
            elevation, maxElevation, paddingLeft, paddingTop, paddingRight, paddingBottom)
        // Content padding is applied to the drawable before it becomes the background.
        // updatePadding runs last because it reads padding and sizes back from the installed
        // drawable.
        background.setPadding(cardView.contentPadding)
        cardView.setCardBackground(background)
        updatePadding(cardView)
    }

    override fun onCardChanged(cardView: CardViewHost) {}

    /**
     * Casts the host's current background, which throws if initializeCard has not installed a
     * CardViewDrawable; every accessor below depends on this.
     */
    override fun getDrawable(cardView: CardViewHost): ui.cardview.CardViewDrawable =
         cardView.cardBackground as ui.cardview.CardViewDrawable

    open fun updatePadding(cardView: CardViewHost) {
        val rect = Rect()
        // Fills rect with the drawable's padding, which then becomes the host's shadow padding.
        getDrawable(cardView).getPadding(rect)
        // Minimum sizes are the corner radius and shadow size rounded up, so a radius of 4.2
        // becomes 5.
        cardView.setMinWidthHeightInternal(Math.ceil(getRadius(cardView).toDouble()).toInt(), Math.ceil(getShadowSize(cardView).toDouble()).toInt())
        cardView.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom)
    }


    override fun setBackgroundColor(cardView: CardViewHost, color: ColorStateList?) {
        getDrawable(cardView).setColor(color)
    }

    override fun getBackgroundColor(cardView: CardViewHost): ColorStateList {
        // Throws if the drawable reports no colour.
        return getDrawable(cardView).getColor()!!
    }

    override fun getRadius(cardView: CardViewHost): Float {

        return getDrawable(cardView).cornerRadius
    }

    override fun setRadius(cardView: CardViewHost, radius: Float) {
        getDrawable(cardView).setCornerRadius(radius)
        updatePadding(cardView)
    }

    override fun initializePadding(cardView: CardViewHost) {
        getDrawable(cardView).setPadding(cardView.contentPadding)
        updatePadding(cardView)
    }

    override fun getCornerRadius(cardView: CardViewHost): Float {
        return getDrawable(cardView).radius
    }

    override fun setElevation(cardView: CardViewHost, elevation: Float) {
        getDrawable(cardView).setShadowSize(elevation)
        updatePadding(cardView)
    }

    override fun getShadowSize(cardView: CardViewHost): Float {
        return getDrawable(cardView).shadowSize
    }

    override fun getMaxElevation(cardView: CardViewHost): Float {
        return getDrawable(cardView).maxElevation
    }

    override fun getMinWidth(cardView: CardViewHost): Float {
        return getDrawable(cardView).minWidth
    }

    override fun setMaxElevation(cardView: CardViewHost, maxElevation: Float) {
        getDrawable(cardView).setMaxElevation(maxElevation)
    }
}
