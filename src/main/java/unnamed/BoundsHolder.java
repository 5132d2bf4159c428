/*
 * Keeps a labelled set of four insets in an observable state holder and reports them as padding.
 * Each padding method returns one side of the current value and ignores its density and direction
 * arguments. getRect reads bounds on every call, so a value stored by setRect is seen by every
 * later read.
 */
package unnamed;

public final class BoundsHolder implements InsetSource {
	
	public final String label;
	
	public final ObservableValue bounds;
	
	public final InsetValues getRect() {
		return (InsetValues) this.bounds.getValue();
	}
	
	/**
	 * Two holders are equal when their current rects compare equal through ValueUtils.areEqual;
	 * the labels play no part.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BoundsHolder)) {
			return false;
		}
		return ValueUtils.areEqual(this.getRect(), ((BoundsHolder) other).getRect());
	}
	
	public BoundsHolder(InsetValues insets, String label) {
		this.label = label;
		this.bounds = StateFactory.stateOf(insets);
	}
	
	public final void setRect(InsetValues insets) {
		this.bounds.setValue(insets);
	}
	
	@Override
	public final int calculateRightPadding(DensityProvider density, DirectionSetting direction) {
		return this.getRect().right;
	}
	
	/**
	 * The hash is taken from the label alone.
	 */
	@Override
	public final int hashCode() {
		return this.label.hashCode();
	}
	
	@Override
	public final int calculateBottomPadding(PixelDensity density) {
		return this.getRect().bottom;
	}
	
	/**
	 * Example output: pad(left=1, top=2, right=3, bottom=4).
	 */
	@Override
	public final String toString() {
		return this.label + "(left=" + this.getRect().left + 
				", top=" + this.getRect().top +
				", right=" + this.getRect().right +
				", bottom=" + this.getRect().bottom + ')';
	}
	
	@Override
	public final int calculateTopPadding(PixelDensity density) {
		return this.getRect().top;
	}
	
	@Override
	public final int calculateLeftPadding(DensityProvider density, DirectionSetting direction) {
		return this.getRect().left;
	}
}
