/*
 * Extends ViewPager with twelve named page transitions, applied by a PageTransformer on every
 * scroll pass. setTransitionEffect installs a transformer that hands each page and its offset to
 * transform. transform first resets every property that any effect touches, then sets only the
 * ones the chosen effect needs, so effects can be swapped mid-scroll without leftovers.
 */
package com.prisanex.plaidwallpaper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager that turns, flips, stacks, zooms or folds its pages while they scroll, by the chosen
 * TransitionEffect.
 */
public class JazzyViewPager extends ViewPager {

    /**
     * In the order of AppPreferences.getAnimation.
     */
    public enum TransitionEffect {
        /**
         * FullScreenFragment stores ordinals as numbers, so reordering or inserting entries
         * changes which effect a saved choice means.
         */
        Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies at once. Stack draws the leaving page over the one that waits beneath it.
     */
    public void setTransitionEffect(final TransitionEffect effect) {
        // The anonymous transformer captures the final effect; each call replaces the previous
        // transformer.
        setPageTransformer(effect == TransitionEffect.Stack, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transform(effect, page, position);
            }
        });
    }

    /**
     * position is the page's offset from the centre in page widths: 0 shown, -1 left, 1 right.
     */
    static void transform(TransitionEffect effect, View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        float offset = Math.abs(position);
        // Every page starts untouched, so that switching effects leaves nothing of the last one.
        page.setPivotX(width / 2);
        page.setPivotY(height / 2);
        page.setTranslationX(0);
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setAlpha(1);
        // Pages a full width or more away, including those exactly at -1 or 1, keep the neutral
        // values set above.
        if (offset >= 1) {
            return;
        }
        switch (effect) {
            case Tablet:
                // Halfway through a forward scroll the leaving page sits at -0.5 and turns 15
                // degrees about Y, while the arriving page at 0.5 turns -15.
                page.setRotationY(-30 * position);
                break;
            case CubeIn:
                // Hinged on the page's outer edge; at -0.5 the leaving page turns 45 degrees, and
                // it would reach 90 at a full page.
                page.setPivotX(position < 0 ? 0 : width);
                page.setRotationY(-90 * position);
                break;
            case CubeOut:
                // Hinged on the edge shared with the neighbouring page and turning the opposite
                // way to CubeIn; at 0.5 the arriving page turns 45 degrees.
                page.setPivotX(position < 0 ? width : 0);
                page.setRotationY(90 * position);
                break;
            case FlipVertical:
            case FlipHorizontal:
                // The page stays in place and turns over; its back half is hidden.
                page.setTranslationX(-position * width);
                page.setAlpha(offset <= 0.5f ? 1 : 0);
                if (effect == TransitionEffect.FlipVertical) {
                    // At offset 0.25 the page is turned 45 degrees; at 0.5 it is edge-on at 90,
                    // the last offset at which it is still drawn.
                    page.setRotationX(180 * position);
                } else {
                    page.setRotationY(180 * position);
                }
                break;
            case Stack:
                // Only the page to the right, the one coming in, is held in place and shrunk; the
                // leaving page scrolls off normally. At 0.5 it is drawn at 0.875 scale, and it
                // grows to 1 as it reaches the centre.
                if (position > 0) {
                    page.setTranslationX(-position * width);
                    page.setScaleX(1 - offset / 4);
                    page.setScaleY(1 - offset / 4);
                }
                break;
            case ZoomIn:
                // At offset 0.5 the page is drawn at 75% size and 75% opacity.
                page.setScaleX(1 - offset / 2);
                page.setScaleY(1 - offset / 2);
                page.setAlpha(1 - offset / 2);
                break;
            case ZoomOut:
                // Fades like ZoomIn but grows instead: at offset 0.5 it is drawn at 125% size.
                page.setScaleX(1 + offset / 2);
                page.setScaleY(1 + offset / 2);
                page.setAlpha(1 - offset / 2);
                break;
            case RotateUp:
                // Swings about the centre of the top edge; at 0.5 the page is tilted -10 degrees.
                // RotateDown mirrors this about the bottom edge.
                page.setPivotY(0);
                page.setRotation(-20 * position);
                break;
            case RotateDown:
                page.setPivotY(height);
                page.setRotation(20 * position);
                break;
            case Accordion:
                // Squeezes toward its outer edge; at -0.5 the leaving page is half as wide,
                // anchored on its left edge.
                page.setPivotX(position < 0 ? 0 : width);
                page.setScaleX(1 - offset);
                break;
            // Standard has no case and lands here, keeping the reset values, so its pages scroll
            // plainly.
            default:
                break;
        }
    }
}
