/*
 * End-icon delegate for a clear-text icon that shows only while the attached EditText holds text
 * and either it or the icon has focus. initialize builds a show set (scale 0.8 to 1 together with
 * opacity 0 to 1) and a fade-out animator, and it must run before animateIconVisibility uses them.
 * refreshVisibility and onFocusStateChanged both lead to animateIconVisibility, and which one acts
 * depends on whether endLayout.hiddenFocusableView is set. Every listener factory call returns the
 * same click and focus handler instances.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import mibeto.MeetingRoomSchedule.OD.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

  public final ClickHandler clearClickListener = new ClickHandler(this, (byte) 0);
  public final FocusChangeHandler focusChangeListener = new FocusChangeHandler(this, (byte) 0);

  public final int shortDurationMs;
  public final int mediumDurationMs;
  
  public final TimeInterpolator linearInterpolator;
  public final TimeInterpolator emphasizedInterpolator;
  
  public AnimatorSet showHideAnimatorSet;
  public ValueAnimator fadeOutAnimator;
  
  public EditText editText;

  public ClearTextEndIconDelegate(EndIconLayout endIconLayout) {
    super(endIconLayout);
    
    shortDurationMs =
        StateFactory.resolveInt(
            endIconLayout.getContext(), R.attr.motionDurationShort3, 100);
    
    mediumDurationMs =
        StateFactory.resolveInt(
            endIconLayout.getContext(),R.attr.motionDurationShort3, 150);
    
    linearInterpolator =
        FontFileUtils.resolveInterpolator(
            endIconLayout.getContext(),R.attr.motionEasingLinearInterpolator,AnimationConfig.LINEAR_INTERPOLATOR);
    
    emphasizedInterpolator =
        FontFileUtils.resolveInterpolator(
            endIconLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationConfig.EMPHASIZED_INTERPOLATOR);
  }
  
  @Override
  public final void refreshVisibility() {
    
    // When a hidden focusable view exists, visibility follows focus events through
    // onFocusStateChanged instead, so this path stops here.
    if (endLayout.hiddenFocusableView != null) {
      
      return;
    }
    
    animateIconVisibility(shouldShowEndIcon());
  }

  @Override
  public final void initialize() {
    initAnimators();
  }

  @Override
  public final void onEditTextAttached(EditText editText) {
    this.editText = editText;
    
    // Sets the starting visibility directly, with no animation.
    endIconHolder.setEndIconVisible(shouldShowEndIcon());
  }
  
  @Override
  public final int getIconContentDescriptionResId() {
    return R.string.clear_text_end_icon_content_description;
  }
  
  @Override
  public final int getEndIconDrawableResId() {
    return R.drawable.mtrl_ic_cancel;
  }
  
  @Override
  public final View.OnFocusChangeListener createFocusChangeListener() {
    return focusChangeListener;
  }
  
  @Override
  public final View.OnClickListener createClickListener() {
    return clearClickListener;
  }
  
  @Override
  public final View.OnFocusChangeListener createEditTextFocusListener() {
    return focusChangeListener;
  }
  
  public final void animateIconVisibility(boolean shouldBeVisible) {
    
    // True when the layout's checked state already matches the target; the animation started below
    // is then ended at once, so the icon jumps to its final values.
    boolean wasChecked = endLayout.isEndIconChecked() == shouldBeVisible;
    
    // A show request while the show set is running is ignored, so the set does not restart; a hide
    // request always cancels showing and starts the fade.
    if (shouldBeVisible && !showHideAnimatorSet.isRunning()) {
      
      fadeOutAnimator.cancel();
      
      showHideAnimatorSet.start();
      
      if (wasChecked) {
        
        showHideAnimatorSet.end();
      }
      
    } else if (!shouldBeVisible) {
      
      showHideAnimatorSet.cancel();
      
      fadeOutAnimator.start();
      
      if (wasChecked) {
        
        fadeOutAnimator.end();
      }
    }
  }
  
  private void initAnimators() {
    
    // Scaling uses the emphasized curve and the medium duration; both opacity animators use the
    // linear curve and the short duration.
    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
    
    scaleAnimator.setInterpolator(emphasizedInterpolator);
    scaleAnimator.setDuration(mediumDurationMs);
    scaleAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, (byte) 1));
    
    ValueAnimator opacityAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    opacityAnimator.setInterpolator(linearInterpolator);
    opacityAnimator.setDuration(shortDurationMs);
    opacityAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, (byte) 0));
    
    showHideAnimatorSet = new AnimatorSet();
    showHideAnimatorSet.playTogether(scaleAnimator, opacityAnimator);
    showHideAnimatorSet.addListener(new IconAnimatorListener(this, (byte) 0));
    
    fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
    fadeOutAnimator.setInterpolator(linearInterpolator);
    fadeOutAnimator.setDuration(shortDurationMs);
    fadeOutAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, (byte) 0));
    fadeOutAnimator.addListener(new IconAnimatorListener(this, (byte) 1));
  }
  
  public final boolean shouldShowEndIcon() {
    
    // Null or empty text hides the icon whatever the focus, and text with focus on neither view
    // hides it too.
    final boolean hasText = editText != null && editText.getText().length() > 0;
    
    final boolean shouldShowClear  = (editText != null && (editText.hasFocus() || endIconView.hasFocus())) && hasText;
    
    return shouldShowClear;
  }
  
  @Override
  public final void onFocusStateChanged(boolean hasFocus) {
    
    // Inverse of refreshVisibility: focus changes drive the icon only when a hidden focusable view
    // exists.
    if (endLayout.hiddenFocusableView == null) {
      
      return;
    }

    animateIconVisibility(hasFocus);
  }
  
  @Override
  public final void postIconUpdate() {
    // Nothing is posted until an EditText has been attached.
    if (editText != null) {
      editText.post(
          new TaskRunner(this, (byte) 6));
    }
  }
}
