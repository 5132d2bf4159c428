/*
 * Manages up to two caption text views under a Material TextInputLayout: a helper caption (state
 * 1) and a pending caption (state 2), with state 0 meaning neither is shown. Views go into a
 * horizontal row that is created on the first add. A counter hides the row again once every added
 * view has been removed. setCaptionState switches states either at once, by setting visibility and
 * alpha, or through an AnimatorSet built by addAnimators, which fades the outgoing view before
 * fading and sliding in the incoming one. Durations and easing come from theme attributes, with
 * fixed fallbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import mibeto.MeetingRoomSchedule.OD.R;

import java.util.ArrayList;

public final class CaptionIndicatorController {
    public final Context context;
    public final TextInputLayout inputLayout;
    public LinearLayout captionLayout;
    /**
     * Number of views added minus views removed. Reaching 0 in removeCaptionView hides the row.
     */
    public int captionCount;
    public FrameLayout captionFrame;
    /**
     * The state currently shown: 0 none, 1 helper, 2 pending, matching getCaptionView.
     */
    public byte captionState;
    public AnimatorSet captionAnimator;
    public CaptionTextView helperView;
    public CaptionTextView pendingView;
    public final float captionTranslationY;
    public final int inDuration;
    public final int outDuration;
    public final int outDurationFast;
    public final TimeInterpolator inInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public final TimeInterpolator linearInterpolator;
    public CharSequence pendingText;
    public boolean pendingEnabled;
    public int pendingTextColorId;
    public Typeface captionTypeface;
    public CharSequence helperText;
    public boolean helperEnabled;
    public int helperTextColorId;
    public ColorStateList helperColors;
    public ColorStateList captionColors;
    /**
     * The target state that resetCaption computes and passes to setCaptionState. shouldAnimate
     * treats any difference from captionState as a pending change.
     */
    public byte captionStatePrev;
    public int helperTextLength;
    public CharSequence captionText;

    public CaptionIndicatorController(final TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        // Pixel offset that an incoming caption slides down from, read once at construction.
        this.captionTranslationY = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // Each duration comes from a theme motion attribute, and the given milliseconds are used
        // when the theme lacks it. inDuration and outDurationFast read the same attribute but fall
        // back to 217 and 167.
        this.inDuration = StateFactory.resolveDuration(this.context, R.attr.motionDurationShort4, 217);
        this.outDuration = StateFactory.resolveDuration(this.context, R.attr.motionDurationMedium4, 167);
        this.outDurationFast = StateFactory.resolveDuration(this.context, R.attr.motionDurationShort4, 167);
        // inInterpolator and emphasizedInterpolator read the same easing attribute and differ only
        // in their fallback.
        this.inInterpolator = PoolingContainers.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.DECELERATE_FALLBACK);
        this.emphasizedInterpolator = PoolingContainers.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.LINEAR);
        this.linearInterpolator = PoolingContainers.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    }

    public final void addCaptionView(final CaptionTextView captionView, final int gravity) {
        // Builds the row once. It is a horizontal LinearLayout filling the input layout's width
        // (-1 is MATCH_PARENT, -2 is WRAP_CONTENT). It holds a zero-width FrameLayout with weight
        // 1, so the frame takes whatever space the other children leave.
        if (this.captionLayout == null && this.captionFrame == null) {
            this.captionLayout = new LinearLayout(this.context);
            this.captionLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.inputLayout.addView(this.captionLayout, -1, -2);
            this.captionFrame = new FrameLayout(this.context);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.captionLayout.addView(this.captionFrame, layoutParams);
            // The padding copies the EditText's, so it can only be computed once an EditText is
            // attached.
            if (inputLayout.getEditText() != null) {
                this.updateCaptionPadding();
            }
        }
        // Views with gravity 0 or 1 stack in the shared frame. Any other value is appended to the
        // row at its wrapped width, after the frame.
        if (gravity == 0 || gravity == 1) {
            this.captionFrame.setVisibility(View.VISIBLE);
            this.captionFrame.addView(captionView);
        } else {
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            this.captionLayout.addView(captionView, layoutParams);
        }
        this.captionLayout.setVisibility(View.VISIBLE);
        ++this.captionCount;
    }

    /**
     * At a font scale of 1.3 or more, fixed padding dimensions are used on both sides. Below that,
     * start and end padding mirror the EditText so the caption lines up with the input text.
     * Bottom padding is always 0.
     */
    public final void updateCaptionPadding() {
        if (this.captionLayout != null && inputLayout.getEditText() != null) {
            final EditText editText = inputLayout.getEditText();
            final boolean isFontScaleAtLeast1_3 = LazyFactory.isFontScaleAtLeast1_3(this.context);
            this.captionLayout.setPaddingRelative(
                    isFontScaleAtLeast1_3
                            ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                            : editText.getPaddingStart(),
                    isFontScaleAtLeast1_3
                            ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                            : this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top),
                    isFontScaleAtLeast1_3
                            ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                            : editText.getPaddingEnd(),
                    0
            );
        }
    }

    public final void cancelAnimator() {
        if (this.captionAnimator != null) {
            this.captionAnimator.cancel();
        }
    }

    /**
     * captionState is the state this view represents, captionStatePrev the state being left and
     * captionState2 the state being entered. A null view, a false animating flag, or a view
     * matching neither state adds nothing.
     */
    public final void addAnimators(final ArrayList<Animator> list, final boolean animating, final CaptionTextView captionView, final int captionState, final int captionStatePrev, final int captionState2) {
        if (captionView != null && animating) {
            if (captionState == captionState2 || captionState == captionStatePrev) {
                // An incoming view fades to 1 with outDuration and emphasized easing. An outgoing
                // view fades to 0 with outDurationFast and linear easing.
                final boolean animatingIn = captionState2 == captionState;
                final ObjectAnimator fade = ObjectAnimator.ofFloat(captionView, View.ALPHA, animatingIn ? 1.0f : 0.0f);
                fade.setDuration(animatingIn ? this.outDuration : this.outDurationFast);
                fade.setInterpolator(animatingIn ? this.emphasizedInterpolator : this.linearInterpolator);
                // When another caption is leaving (the from state is not 0), the incoming fade and
                // slide wait outDurationFast, so they begin as the outgoing fade ends. With the
                // fallback values, going from 1 to 2 gives a helper fade over 0–167 ms, a pending
                // fade over 167–334 ms and a slide over 167–384 ms.
                if (captionState2 == captionState && captionStatePrev != 0) {
                    fade.setStartDelay(this.outDurationFast);
                }
                list.add(fade);
                // The slide from -captionTranslationY to 0 only accompanies an entrance that
                // replaces another caption. Entering from state 0 just fades.
                if (captionState2 == captionState && captionStatePrev != 0) {
                    final ObjectAnimator translate = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, -this.captionTranslationY, 0.0f);
                    translate.setDuration(this.inDuration);
                    translate.setInterpolator(this.inInterpolator);
                    translate.setStartDelay(this.outDurationFast);
                    list.add(translate);
                }
            }
        }
    }

    public final TextView getCaptionView(final int captionState) {
        switch (captionState) {
            case 1: {
                return this.helperView;
            }
            case 2: {
                return this.pendingView;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Cancels any running set before a new transition is chosen.
     */
    public final void resetCaption() {
        this.captionText = null;
        this.cancelAnimator();
        // Leaving the helper state falls back to the pending caption when it is enabled and has
        // non-empty text, otherwise to 0. In any other state captionStatePrev keeps its value.
        if (this.captionState == 1) {
            this.captionStatePrev = (byte) ((this.pendingEnabled && !TextUtils.isEmpty(this.pendingText)) ? 2 : 0);
        }
        // Passing an empty string makes the helper text count as changed whenever it is non-empty.
        this.setCaptionState(this.captionState, this.captionStatePrev, this.shouldAnimate(this.helperView, ""));
    }

    public final void removeCaptionView(final CaptionTextView captionView, final int gravity) {
        if (this.captionLayout != null) {
            // Mirrors the placement in addCaptionView: a view with gravity 0 or 1 is removed from
            // the frame when one exists, otherwise from the row.
            if (gravity != 0 && gravity != 1 || this.captionFrame == null) {
                this.captionLayout.removeView(captionView);
            } else {
                this.captionFrame.removeView(captionView);
            }
            // The row is set to GONE once the last added view is removed, so it takes no space.
            if (--this.captionCount == 0) {
                this.captionLayout.setVisibility(View.GONE);
            }
        }
    }

    public final boolean shouldAnimate(final CaptionTextView captionView, final CharSequence text) {
        // Animation requires the input layout to be laid out and enabled. It then runs when a
        // state change is pending, the view is missing, or the view's text differs from text.
        return this.inputLayout.isLaidOut()
                && this.inputLayout.isEnabled()
                && (
                        this.captionStatePrev != this.captionState
                                || captionView == null
                                || !TextUtils.equals(captionView.getText(), text)
                );
    }

    public final void setCaptionState(final int captionState, final int captionState2, final boolean animate) {
        // An equal from and to state does nothing, including the input layout calls at the end.
        if (captionState == captionState2) {
            return;
        }
        if (animate) {
            this.captionAnimator = new AnimatorSet();
            final ArrayList<Animator> list = new ArrayList<Animator>();
            this.addAnimators(list, this.pendingEnabled, this.pendingView, 2, captionState, captionState2);
            this.addAnimators(list, this.helperEnabled, this.helperView, 1, captionState, captionState2);
            // The set's length is the largest start delay plus duration among the children. In the
            // 1-to-2 example that is 384 ms.
            final int n = list.size();
            long max = 0L;
            for (int i = 0; i < n; ++i) {
                final Animator animator = list.get(i);
                final long startDelay = animator.getStartDelay();
                max = Math.max(max, animator.getDuration() + startDelay);
            }
            // Placeholder animator stretching the set to the longest child duration
            final ValueAnimator zeroingAnimator = ValueAnimator.ofInt(0, 0);
            zeroingAnimator.setDuration(max);
            list.add(0, zeroingAnimator);
            this.captionAnimator.playTogether(list);
            final TextView captionViewFromState = this.getCaptionView(captionState);
            final TextView captionViewToState = this.getCaptionView(captionState2);
            // The listener receives both states and their views. getCaptionView gives null for
            // state 0.
            this.captionAnimator.addListener(new CaptionAnimationListener(this, captionState2, captionViewFromState, captionState, captionViewToState));
            this.captionAnimator.start();
        } else {
            if (captionState == captionState2) {
                return;
            }
            // Without animation, the entering view is shown at full alpha and the leaving one is
            // made INVISIBLE, so it keeps its layout space. A leaving helper also has its text
            // cleared, and captionState is assigned directly here.
            if (captionState2 != 0) {
                final TextView captionViewFromStateT = this.getCaptionView(captionState2);
                if (captionViewFromStateT != null) {
                    captionViewFromStateT.setVisibility(View.VISIBLE);
                    captionViewFromStateT.setAlpha(1.0f);
                }
            }
            if (captionState != 0) {
                final TextView captionViewToStateT = this.getCaptionView(captionState);
                if (captionViewToStateT != null) {
                    captionViewToStateT.setVisibility(View.INVISIBLE);
                    if (captionState == 1) {
                        captionViewToStateT.setText((CharSequence) null);
                    }
                }
            }
            this.captionState = (byte) captionState2;
        }
        // Both branches end by calling the input layout's t, w and z, with w given the animate
        // flag.
        this.inputLayout.t();
        this.inputLayout.w(animate, false);
        this.inputLayout.z();
    }
}
