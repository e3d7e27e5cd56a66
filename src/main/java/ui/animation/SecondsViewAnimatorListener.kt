/*
 * Drives the alpha of SecondsView's three icons from a ValueAnimator, where animationType picks
 * which icon fades in or out. Each update reads animatedValue as a Float, so the animator must
 * produce floats.
 */
package ui.animation

import android.animation.ValueAnimator

import com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube.views.SecondsView

class SecondsViewAnimatorListener(val view: SecondsView, val animationType: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                view.icon1.alpha = animation.animatedValue as Float
            }

            1 -> {
                view.icon3.alpha = 1 - (animation.animatedValue as Float)
            }

            2 -> {
                // icon1 takes the complement of icon3's previous alpha before icon3 is updated, so
                // it trails by one frame: if icon3 was 0.3, icon1 becomes 0.7.
                view.icon1.alpha = 1 - view.icon3.alpha
                view.icon3.alpha = animation.animatedValue as Float
            }

            3 -> {
                view.icon2.alpha = animation.animatedValue as Float
            }

            else -> {
                view.icon2.alpha = 1 - (animation.animatedValue as Float)
            }
        }
    }
}
